/*
 * Callback that reports the item with a given chb181 as selected or deselected.
 */
package federations.wangxin.com.trainvideo.adatper.interf;

public interface OnExpectPostSelectListener {
    void expectPostSelected(String chb181, boolean isSelected);
}
