/*
 * VastRenderer implements this, so it must provide RenderController's methods.
 */
package vast.renderer;

import app.ads7.RenderController;

public interface RendererContract extends RenderController {
}
