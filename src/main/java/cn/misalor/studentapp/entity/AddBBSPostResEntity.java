package cn.misalor.studentapp.entity;

/**
 * 发帖返回结果
 */
public class AddBBSPostResEntity {

    /**
     * Id of the new post; AddPostActivity opens its detail page with it.
     */
    private String postid;

    public String getPostid() {
        return postid;
    }

    public void setPostid(String postid) {
        this.postid = postid;
    }
}
