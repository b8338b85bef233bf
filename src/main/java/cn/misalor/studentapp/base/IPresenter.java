package cn.misalor.studentapp.base;

/**
 * A presenter is bound to its view with attachView and released with detachView.
 */
public interface IPresenter<V extends IView> {

    void attachView(V view);

    void detachView();
}
