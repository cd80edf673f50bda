/*
 * Checks that a VAST document, parsed by the JDK DOM builder and wrapped in XmlNodeWrapper, yields
 * filled model objects through XPath queries. Each test parses the constant afresh through
 * document(). It then asks getParsedNodes for a list or getParsedNode for a single object and
 * checks the fields read from attributes and CDATA text.
 */
package ad.icon;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;

import xml.node.XmlNodeWrapper;

/** A VAST document read through XmlNodeWrapper into its verification, tracking events and icon media. */
public class VastParserTest {
    /**
     * One inline ad with one verification (script, parameters and one tracking event) and one icon
     * whose static resource is a PNG. The script URL's CDATA has a space on each side of the URL.
     */
    private static final String VAST = "<VAST version=\"4.1\"><Ad id=\"a1\"><InLine>"
            + "<AdVerifications><Verification vendor=\"verifier.example-omid\">"
            + "<JavaScriptResource apiFramework=\"omid\"><![CDATA[ https://verify.example/omid.js ]]></JavaScriptResource>"
            + "<VerificationParameters><![CDATA[{\"id\":42}]]></VerificationParameters>"
            + "<TrackingEvents><Tracking event=\"verificationNotExecuted\"><![CDATA[https://verify.example/fail]]></Tracking>"
            + "</TrackingEvents></Verification></AdVerifications>"
            + "<Creatives><Creative><Linear><Icons><Icon width=\"40\" height=\"40\">"
            + "<StaticResource creativeType=\"image/png\"><![CDATA[https://cdn.example/icon.png]]></StaticResource>"
            + "</Icon></Icons></Linear></Creative></Creatives></InLine></Ad></VAST>";

    private static XmlNodeWrapper document() throws Exception {
        // The bytes are taken as UTF-8 explicitly, so parsing does not depend on the platform's
        // default charset.
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(VAST.getBytes(StandardCharsets.UTF_8)));
        return new XmlNodeWrapper(doc);
    }

    @Test
    public void verificationKeepsItsScriptParametersAndTrackingEvents() throws Exception {
        List<Verification> verifications = document().getParsedNodes("//AdVerifications/Verification", Verification.class);

        assertEquals(1, verifications.size());
        Verification verification = verifications.get(0);
        assertEquals("verifier.example-omid", verification.vendor);
        // The CDATA holds the URL with a space before and after it, so this equality shows the
        // reader trims resource text.
        assertEquals(List.of("https://verify.example/omid.js"), verification.javaScriptResources);
        assertEquals("{\"id\":42}", verification.verificationParameters);
        assertEquals(1, verification.trackingEvents.size());
        TrackingEvent event = (TrackingEvent) verification.trackingEvents.get(0);
        assertEquals("verificationNotExecuted", event.event);
        assertEquals("https://verify.example/fail", event.content);
    }

    @Test
    public void iconStaticResourceIsImageMedia() throws Exception {
        CreativeResource resource = document().getParsedNode("//Icon/StaticResource", CreativeResource.class);

        // The attribute reads image/png but the field is compared with 1, so creativeType holds a
        // numeric code for the MIME type, 1 for this image type.
        assertEquals(1, resource.creativeType);
        assertEquals("https://cdn.example/icon.png", resource.content);
    }
}
