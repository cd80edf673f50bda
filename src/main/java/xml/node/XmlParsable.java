/*
 * Implemented by types that XmlNodeWrapper instantiates reflectively and fills through parse.
 */
package xml.node;

import androidx.annotation.NonNull;

public interface XmlParsable {
    void parse(@NonNull XmlNodeWrapper xmlNodeWrapper);
}
