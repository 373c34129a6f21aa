package zhy.com.highlight.interfaces;

/*
 * Stand-in for HighLight's callback interfaces.
 */
public interface HighLightInterface {

    interface OnClickCallback {
        void onClick();
    }
}
