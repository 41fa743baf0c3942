/*
 * Fixes the feedback JSON path under the app files directory when this class first loads.
 */
package feedback;

import app.common.AppContextHolder;

public class FeedbackPaths {
    public static String feedbackDir = AppContextHolder.getContext().getFilesDir().getAbsolutePath() + "/feedback/";
    public static String fileName = "feedback.json";
    public static String filePath = feedbackDir + fileName;
}
