package ad.icon;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xml.node.XmlNodeWrapper;
import xml.node.XmlParsable;

/**
 * Describe the creative resource for VAST Extensions.
 */
public final class CreativeResource implements XmlParsable {

    @Nullable
    public int creativeType;

    @Nullable
    public String content;

    /**
     * Parse the CreativeResource tags.
     *
     * @param creativeNode The CreativeResource node which needs to parse.
     */
    @Override
    public final void parse(@NonNull XmlNodeWrapper creativeNode) {
        // The attribute is read but its value is not kept
        creativeNode.getAttributeValue("creativeType");
        // The type comes from the element name: StaticResource gives 1, HTMLResource 2 and
        // IFrameResource 3. A null or other name leaves the previous value, which is 0 on a new
        // instance.
        String string = creativeNode.getNodeName();
        if (string != null) {
            switch (string) {
                case "HTMLResource":
                    this.creativeType = 2;
                    break;
                case "IFrameResource":
                    this.creativeType = 3;
                    break;
                case "StaticResource":
                    this.creativeType = 1;
                    break;
            }
        }

        this.content = creativeNode.getNodeText();
    }
}
