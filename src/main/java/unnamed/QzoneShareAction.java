package unnamed;

/** Shares to QZone: the QQ share host posts it, the user picks QZone there. */
public class QzoneShareAction extends QqShareAction {

    public QzoneShareAction(ShareParams shareParams) {
        super(shareParams);
    }
}
