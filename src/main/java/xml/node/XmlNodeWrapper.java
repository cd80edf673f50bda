/*
 * Wraps one DOM node, possibly null, and answers XPath queries against it for XmlParsable types.
 * Every query goes through evaluateNode or evaluateNodeList, which build a fresh XPath for each
 * call. Both log any compile or evaluation error and return null. Text helpers trim what they
 * return. The parse helpers create each target through its no-argument constructor and hand it a
 * new wrapper around the matched node, so parsing walks down the tree with one wrapper per node.
 */
package xml.node;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pubmatic.sdk.common.log.POBLog;

import java.util.ArrayList;
import java.util.List;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class XmlNodeWrapper {

    @Nullable
    public Node node;

    public XmlNodeWrapper(@Nullable Node node) {
        this.node = node;
    }

    /**
     * Returns an empty NodeList when the expression matches nothing, and null only when compiling
     * or evaluating fails.
     */
    @Nullable
    public final NodeList evaluateNodeList(@NonNull String str) {
        XPath newXPath = XPathFactory.newInstance().newXPath();
        try {
            return (NodeList) newXPath.compile(str).evaluate(this.node, XPathConstants.NODESET);
        } catch (Exception e) {
            POBLog.error("POBNodeBuilder", e.getMessage());
            return null;
        }
    }

    @Nullable
    public final String getAttributeValue(@NonNull String str) {
        // Looks the name up as an attribute of the wrapped node
        Node attribute = evaluateNode("@" + str);
        // A missing attribute yields null rather than an empty string; for example, str "id"
        // evaluates "@id".
        if (attribute != null) {
            return attribute.getTextContent().trim();
        }
        return null;
    }

    /**
     * Returns the first matching node in document order, or null when nothing matches or the
     * expression fails.
     */
    @Nullable
    public final Node evaluateNode(@NonNull String str) {
        XPath newXPath = XPathFactory.newInstance().newXPath();
        try {
            return (Node) newXPath.compile(str).evaluate(this.node, XPathConstants.NODE);
        } catch (Exception e) {
            POBLog.error("POBNodeBuilder", e.getMessage());
            return null;
        }
    }

    @Nullable
    public final String getNodeName() {
        Node current = this.node;
        if (current != null) {
            return current.getNodeName();
        }
        return null;
    }

    @Nullable
    public final String getNodeText() {
        Node current = this.node;
        // The emptiness check runs before trimming, so whitespace-only text such as "  " returns
        // "" rather than null.
        if (current == null || current.getTextContent().isEmpty()) {
            return null;
        }
        return this.node.getTextContent().trim();
    }

    @Nullable
    public final <T extends XmlParsable> T getParsedNode(@NonNull String str, @NonNull Class<T> cls) {
        Node found = evaluateNode(str);
        if (found != null) {
            try {
                // T needs an accessible no-argument constructor; a failed instantiation or an
                // exception from parse is logged and returns null.
                T t = cls.newInstance();
                t.parse(new XmlNodeWrapper(found));
                return t;
            } catch (Exception e) {
                POBLog.error("POBNodeBuilder", e.getMessage());
                return null;
            }
        } else {
            return null;
        }
    }

    @Nullable
    public final String getText(@NonNull String str) {
        Node found = evaluateNode(str);
        if (found != null) {
            return found.getTextContent().trim();
        }
        return null;
    }

    @Nullable
    public final List<String> getTextContents(@NonNull String str) {
        NodeList nodes = evaluateNodeList(str);
        if (nodes != null) {
            ArrayList arrayList = new ArrayList();
            // Null items are skipped, so the list can be shorter than the match count.
            for (int i = 0; i < nodes.getLength(); i++) {
                Node item = nodes.item(i);
                if (item != null) {
                    arrayList.add(item.getTextContent().trim());
                }
            }
            return arrayList;
        }
        return null;
    }

    @Nullable
    public final <T extends XmlParsable> List<T> getParsedNodes(@NonNull String str, @NonNull Class<T> cls) {
        NodeList nodes = evaluateNodeList(str);
        if (nodes != null) {
            ArrayList arrayList = new ArrayList();
            // A single node that fails to instantiate or parse discards the whole list and returns
            // null instead of a partial result.
            for (int i = 0; i < nodes.getLength(); i++) {
                Node item = nodes.item(i);
                if (item != null) {
                    try {
                        XmlParsable parsable = cls.newInstance();
                        parsable.parse(new XmlNodeWrapper(item));
                        arrayList.add(parsable);
                    } catch (Exception e) {
                        POBLog.error("POBNodeBuilder", e.getMessage());
                        return null;
                    }
                }
            }
            return arrayList;
        }
        return null;
    }
}
