package mraid.viewability;

/**
 * The controller a renderer hands its ad's commands to.
 */
public interface AdController {
}
