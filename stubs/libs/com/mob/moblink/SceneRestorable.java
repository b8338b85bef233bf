/*
 * Stand-in for MobLink's SceneRestorable, written for this project from the app's calls
 * (CourseDetail3Activity, CoursePlay2Activity implement it).
 */
package com.mob.moblink;

public interface SceneRestorable {

    void onReturnSceneData(Scene scene);
}
