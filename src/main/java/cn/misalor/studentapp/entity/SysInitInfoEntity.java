/*
 * Holds startup parameters in one tree. App update details sit in AdrversionInfoBean, which in
 * turn holds a VersionDescInfo with a title and description. Search suggestions sit in
 * SearchWordBean, alongside a header exam title, an mds string and a community flag. The three
 * nested classes are static, so each can be created on its own and attached through the outer
 * setters. Every scalar is a String, so flags and version codes need parsing before any numeric
 * comparison.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

/**
 * 同步初始化参数接口
 */
public class SysInitInfoEntity {


    private AdrversionInfoBean adrversioninfo;
    private String headerexamtitle;
    private SearchWordBean searchword;
    private String mds;
    /**
     * Stored as text, so a caller compares the string itself; any value is accepted.
     */
    private String showbbs;//是否展示社区

    public String getShowbbs() {
        return showbbs;
    }

    public void setShowbbs(String showbbs) {
        this.showbbs = showbbs;
    }

    public String getMds() {
        return mds;
    }

    public void setMds(String mds) {
        this.mds = mds;
    }

    public SearchWordBean getSearchword() {
        return searchword;
    }

    public void setSearchword(SearchWordBean searchword) {
        this.searchword = searchword;
    }

    public String getHeaderexamtitle() {
        return headerexamtitle;
    }

    public void setHeaderexamtitle(String headerexamtitle) {
        this.headerexamtitle = headerexamtitle;
    }

    public AdrversionInfoBean getAdrversioninfo() {
        return adrversioninfo;
    }

    public void setAdrversioninfo(AdrversionInfoBean adrversioninfo) {
        this.adrversioninfo = adrversioninfo;
    }

    //升级说明
    public static class VersionDescInfo{

        private String contentdesc;
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContentdesc() {
            return contentdesc;
        }

        public void setContentdesc(String contentdesc) {
            this.contentdesc = contentdesc;
        }
    }
    public static class SearchWordBean {

        private String defaultword;//推荐搜索内容
        /**
         * The list is kept by reference as given and may be null. It is not copied, nor checked
         * for duplicates or empty entries.
         */
        private List<String> hotwords;//热搜集合


        public String getDefaultword() {
            return defaultword;
        }

        public void setDefaultword(String defaultword) {
            this.defaultword = defaultword;
        }

        public List<String> getHotwords() {
            return hotwords;
        }

        public void setHotwords(List<String> hotwords) {
            this.hotwords = hotwords;
        }
    }
    public static class AdrversionInfoBean {

        private String apkdownurl;//app下载链接
        private String autoupdate;//是否自动
        private String newversion;//app版本
        /**
         * Version codes are Strings. Compared as text, "10" sorts before "9", so numeric ordering
         * needs parsing first.
         */
        private String newversioncode;//app版本号
        /**
         * Set independently of newversioncode; no relation between the two is enforced here.
         */
        private String forceupdateversioncode;//强制升级版本号
        /**
         * Only stored as text; no digest is computed or compared in this class.
         */
        private String apkmd5;//安装包MD5
        /**
         * Null until setVersiondesc is called; it holds the nested title and description object by
         * reference.
         */
        private VersionDescInfo versiondesc;//版本改变说明

        public String getApkmd5() {
            return apkmd5;
        }

        public void setApkmd5(String apkmd5) {
            this.apkmd5 = apkmd5;
        }

        public String getNewversion() {
            return newversion;
        }

        public void setNewversion(String newversion) {
            this.newversion = newversion;
        }

        public String getNewversioncode() {
            return newversioncode;
        }

        public void setNewversioncode(String newversioncode) {
            this.newversioncode = newversioncode;
        }

        public String getAutoupdate() {
            return autoupdate;
        }

        public void setAutoupdate(String autoupdate) {
            this.autoupdate = autoupdate;
        }

        public String getForceupdateversioncode() {
            return forceupdateversioncode;
        }

        public void setForceupdateversioncode(String forceupdateversioncode) {
            this.forceupdateversioncode = forceupdateversioncode;
        }

        public String getApkdownurl() {
            return apkdownurl;
        }

        public void setApkdownurl(String apkdownurl) {
            this.apkdownurl = apkdownurl;
        }

        public VersionDescInfo getVersiondesc() {
            return versiondesc;
        }

        public void setVersiondesc(VersionDescInfo versiondesc) {
            this.versiondesc = versiondesc;
        }
    }
}
