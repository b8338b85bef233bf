/*
 * Shows the "about us" screen and lets the user act on its contact details. init sets the title,
 * wires the click handlers, then asks an AboutUsPresenter for the data with an empty parameter
 * map. The presenter calls back onAboutUsSuccess, which fills six text views and stores two URLs
 * in fields. The handlers read those views and fields at click time, so a click before the
 * callback sees the layout's own text and empty URLs. Five rows hand their trimmed text to
 * AppUtils.copy, the phone row opens the dialer, and two rows open WebActivity with a stored URL.
 */
package cn.misalor.studentapp.ui.account;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityAboutBinding;
import cn.misalor.studentapp.entity.AboutUsResEntity;
import cn.misalor.studentapp.presenter.AboutUsPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.ui.common.WebActivity;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.StringUtils;

import java.util.HashMap;

/**
 * 关于我们
 */

public class AboutActivity extends BaseActivity<ActivityAboutBinding> implements MVPContract.IAboutUsView {

    /**
     * Created lazily on the first request and attached to this activity as its view, so the
     * presenter's callbacks arrive in this class.
     */
    private AboutUsPresenter aboutUsPresenter;
    /**
     * Stays the empty string unless onAboutUsSuccess receives a non-null response; it is read only
     * when the license row is clicked.
     */
    private String strBusinessLicense = "";       //营业执照URL
    private String strPrivacyPolicy = "";          //隐私协议URL

    @Override
    public void init() {
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        binding.llTitle.tvTitleContent.setText("关于我们");
        // Listeners are set before the request, so the rows can be clicked at once; they read
        // their values on each click, so data that arrives later is picked up.
        initListener();
        requestAboutUs();
    }

    /**
     * 添加监听事件
     */
    private void initListener() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //复制官网
        binding.llWebSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is read and trimmed on every click; text that trims to "" (for example
                // "  ") skips the copy.
                String strCopyWeb = binding.tvWebSite.getText().toString().trim();
                if (!StringUtils.isEmpty(strCopyWeb)) {
                    AppUtils.copy(strCopyWeb);
                }
            }
        });

        //复制邮箱
        binding.llLinkMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String strCopyEmail = binding.tvLinkEmail.getText().toString().trim();
                if (!StringUtils.isEmpty(strCopyEmail)) {
                    AppUtils.copy(strCopyEmail);
                }
            }
        });

        //打开拨打电话界面
        binding.llPhone400.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String strPhone400 = binding.tvPhone400.getText().toString().trim();
                if (!StringUtils.isEmpty(strPhone400)) {
                    // Prefixes the number with "tel:", so "123" becomes "tel:123"; ACTION_DIAL
                    // opens the dialer with the number filled in and does not place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + strPhone400));
                    startActivity(intent);

                }
            }
        });

        //复制微博
        binding.llWeiBo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String strCopyWeibo = binding.tvWeiBo.getText().toString().trim();
                if (!StringUtils.isEmpty(strCopyWeibo)) {
                    AppUtils.copy(strCopyWeibo);
                }
            }
        });

        //复制微信
        binding.llWxSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String strCopyWxSite = binding.tvWxSite.getText().toString().trim();
                if (!StringUtils.isEmpty(strCopyWxSite)) {
                    AppUtils.copy(strCopyWxSite);
                }
            }
        });

        //复制抖音
        binding.llDouyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String strCopyDouyin = binding.tvDouyin.getText().toString().trim();
                if (!StringUtils.isEmpty(strCopyDouyin)) {
                    AppUtils.copy(strCopyDouyin);
                }
            }
        });

        //跳转营业执照webView界面
        binding.llBusinessLicense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the stored license URL under "webUrl" and a fixed title under "title"; if
                // clicked before the response arrives, the URL is the empty string.
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("title", "营业执照");
                intent.putExtra("webUrl", strBusinessLicense);
                startActivity(intent);
            }
        });

        //跳转隐私协议webView界面
        binding.llPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the "webUrl" extra is set here; no "title" extra is added.
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("webUrl", strPrivacyPolicy);
                startActivity(intent);
            }
        });
    }

    /**
     * 请求关于我们
     */
    private void requestAboutUs() {
        // One presenter is kept and reused, so attachView runs only on the first request.
        if (aboutUsPresenter == null) {
            aboutUsPresenter = new AboutUsPresenter();
            aboutUsPresenter.attachView(this);
        }
        // The map stays empty, so the request carries no parameters.
        HashMap<String, String> hashData = new HashMap<>();
        aboutUsPresenter.loadAboutUs(mContext, hashData, true);
    }

    @Override
    public void onAboutUsSuccess(AboutUsResEntity aboutUsResEntity) {
        // A null response is ignored, and the text views and URL fields keep their earlier values.
        if (aboutUsResEntity != null) {
            binding.tvWebSite.setText(aboutUsResEntity.getWebsite());
            binding.tvLinkEmail.setText(aboutUsResEntity.getLinkemail());
            binding.tvPhone400.setText(aboutUsResEntity.getPhone400());
            binding.tvWeiBo.setText(aboutUsResEntity.getWeibo());
            binding.tvWxSite.setText(aboutUsResEntity.getWeixinsite());
            binding.tvDouyin.setText(aboutUsResEntity.getDouyin());
            // The two URLs are kept in fields rather than shown, for the license and privacy rows
            // to open later.
            strBusinessLicense = aboutUsResEntity.getBusinesslicense();
            strPrivacyPolicy = aboutUsResEntity.getPrivacyagreement();
        }
    }

    @Override
    public void onAboutUsFailed(String error) {

    }

    @Override
    public void showLoadingDialog(String strMessage, boolean cancelAble) {
        // Dismisses any dialog already open before displaying a new one with the given message and
        // cancel flag.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(strMessage, cancelAble);
    }

    @Override
    public void hideLoadingDialog() {
        // The null check makes this call do nothing when no dialog exists.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }
}
