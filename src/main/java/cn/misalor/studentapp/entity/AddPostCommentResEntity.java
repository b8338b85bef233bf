/*
 * Declares no fields or methods, so an instance carries no data beyond its type.
 */
package cn.misalor.studentapp.entity;

public class AddPostCommentResEntity {
}
