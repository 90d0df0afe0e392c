package unnamed;

/** The answer-image route's capture handler: keeps the whole answer sheet as the last capture. */
public class AnswerSheetCaptureHandler extends CaptureResultStore.KeepHandler {
}
