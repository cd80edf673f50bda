/*
 * Exposes an entity's property array, its class and its parent descriptor.
 */
package app.dao.info;

import org.greenrobot.greendao.Property;

public interface EntityInfo {

    //字段数组
    Property[] getProperties();

    Class<?> getEntityClass();

    EntityInfo  getParent();
}
