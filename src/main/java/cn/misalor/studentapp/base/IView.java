package cn.misalor.studentapp.base;

/**
 * Every MVP view can show and hide the loading dialog that its presenter asks for.
 */
public interface IView {

    void showLoadingDialog(String message, boolean cancelable);

    void hideLoadingDialog();
}
