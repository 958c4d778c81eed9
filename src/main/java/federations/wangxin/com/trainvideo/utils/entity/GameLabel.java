package federations.wangxin.com.trainvideo.utils.entity;

/**
 * One label shown by LabelListView.
 */
public class GameLabel {
}
