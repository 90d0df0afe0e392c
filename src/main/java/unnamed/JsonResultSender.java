/*
 * Builds a JSON response from resultCode, resultMsg, resultData and seq, passes it to the
 * registered listener once and then clears the listener; respond sends empty data and an empty
 * seq.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonResultSender {
    public ResultListener resultListener = null;

    public final void respond(int resultCode, String resultMsg) {
        respondWithData(resultCode, resultMsg, "", "");
    }

    public final void respondWithData(int resultCode, String resultMsg, String resultData, String seq) {
        try {
            if (this.resultListener != null) {
                JSONObject responseJson = new JSONObject();
                responseJson.put("resultCode", resultCode);
                responseJson.put("resultMsg", resultMsg);
                responseJson.put("resultData", resultData);
                responseJson.put("seq", seq);
                this.resultListener.onResult(responseJson.toString());
                // The listener only receives one result.
                this.resultListener = null;
                // Negative codes also trigger GuideHelpInfoShowHelper.onErrorResult, after the
                // listener has run.
                if (resultCode < 0) {
                    GuideHelpInfoShowHelper.onErrorResult();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
