package com.melvalia.today.fun.entity;

/**
 * Asks the screens that subscribe to it to finish.
 */
public class FinishEvent {
}
