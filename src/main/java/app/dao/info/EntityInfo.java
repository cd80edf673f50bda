package app.dao.info;

import app.eventbus2.ChannelChecker;

/**
 * Describes one entity type: its properties, class and parent info.
 */
public interface EntityInfo {

    //字段数组
    ChannelChecker [] getProperties();

    Class<?> getEntityClass();

    EntityInfo  getParent();
}
