package cn.misalor.studentapp.entity;

import cn.misalor.studentapp.net.HttpCodeHelper;

/**
 * 接口返回数据的统一外层: {"code": int, "desc": "...", "data": T}
 * Only code 10000 counts as success (HttpCodeHelper). On failure desc holds the message to show.
 */
public class BaseBean<T> {

    private int code;
    private String desc;
    private T data;

    public boolean isSuccess() {
        return HttpCodeHelper.isSuccess(code);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
