/*
 * Shows the given text in the page's step text view and counts how many times each text has been
 * shown, in the page's stepCounts properties.
 */
package app.faceverify.page;

import java.util.Properties;

public class StepTextUpdateTask implements Runnable {

    public final FaceVerifyActivity verifyPage;

    public final String text;

    public StepTextUpdateTask(final FaceVerifyActivity verifyPage, final String text) {
        super();
        this.verifyPage = verifyPage;
        this.text = text;
    }

    @Override
    public final void run() {

        this.verifyPage.stepText.setText(this.text);

        final Properties stepCounts = this.verifyPage.stepCounts;
        // The first showing stores 1 and each later one adds 1. Values are read back as Integer,
        // so any value stored under a text key must be an Integer.
        if (stepCounts.containsKey(this.text)) {
            final int count = (Integer) stepCounts.get(this.text);
            stepCounts.put(this.text, count + 1);
        } else {
            stepCounts.put(this.text, 1);
        }
    }

}
