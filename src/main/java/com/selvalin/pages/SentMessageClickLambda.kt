/*
 * A click handler for sent messages that only prints a fixed label.
 */
package com.selvalin.pages

public class SentMessageClickLambda() : Function0<Unit> {
    override fun invoke() {
        println("单击")    }
}
