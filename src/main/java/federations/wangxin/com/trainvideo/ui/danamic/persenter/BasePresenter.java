/*
 * Holds the view a presenter reports to, set once in the constructor and read back through
 * getView.
 */
package federations.wangxin.com.trainvideo.ui.danamic.persenter;

public abstract class BasePresenter <V extends IBaseView> {
    V view;

    public BasePresenter(V view){
        this.view=view;
    }

    public V getView() {
        return view;
    }
}
