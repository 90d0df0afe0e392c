package unnamed;

/** The question route's capture handler: keeps the whole page as the last capture. */
public class QuestionCaptureHandler extends CaptureResultStore.KeepHandler {
}
