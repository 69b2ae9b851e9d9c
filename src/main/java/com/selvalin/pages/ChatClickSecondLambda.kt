package com.selvalin.pages

public class ChatClickSecondLambda() : Function0<Unit> {
    /**
     * Only logs; nothing in the view model changes.
     */
    override fun invoke() {
        println("单击")    }
}
