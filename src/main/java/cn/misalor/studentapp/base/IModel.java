package cn.misalor.studentapp.base;

/**
 * Marker for the MVP models. MVPModel implements every I*Model of MVPContract through it.
 */
public interface IModel {
}
