package mraid.commands;

/**
 * Target that MRAID commands are executed on.
 */
public interface MraidTarget {
}
