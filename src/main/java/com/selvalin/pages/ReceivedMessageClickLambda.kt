/*
 * A click handler that only prints a fixed label to standard output.
 */
package com.selvalin.pages

public class ReceivedMessageClickLambda() : Function0<Unit> {
    override fun invoke() {
        println("单击")    }
}
