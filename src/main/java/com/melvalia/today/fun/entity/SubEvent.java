package com.melvalia.today.fun.entity;

/**
 * Posted when a subscription has been bought: screens drop their ads and locks.
 */
public class SubEvent {
}
