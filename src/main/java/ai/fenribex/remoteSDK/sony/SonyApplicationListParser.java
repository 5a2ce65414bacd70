/*
 * SAX handler that turns an XML application list into AppInfo objects. startElement tracks nesting
 * depth and flags an id, icon_url or name tag. characters writes the flagged text into the current
 * AppInfo, and endElement stores that AppInfo once its enclosing element closes.
 * getApplicationList returns the collected list after parsing.
 */
package ai.fenribex.remoteSDK.sony;

import com.connectsdk.core.AppInfo;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class SonyApplicationListParser extends DefaultHandler {
    
    private AppInfo appInfo = new AppInfo();
    /**
     * True once the current AppInfo has received an id or name, so an entry that got neither is
     * not added.
     */
    private boolean bPending = false;
    private int depth = 0;
    /**
     * Depth of the element that encloses the last value tag seen; it stays -1 until one appears.
     */
    private int entryDepth = -1;
    private final ArrayList<AppInfo> appList = new ArrayList<AppInfo>();
    private boolean bID = false;
    private boolean bIconURL = false;
    private boolean bName = false;

    @Override
    public void characters(char[] chars, int start, int length) {
        String data = new String(chars, start, length);
        
        // Each flag is cleared by the first text callback after its tag, so if the parser splits
        // one value across several calls, only the first piece is kept.
        if (bID) {
            bID = false;
            appInfo.setId(data);
            bPending = true;
        } else if (bIconURL) {
            // The icon URL is read but not stored.
            bIconURL = false;
        } else if (bName) {
            bName = false;
            appInfo.setName(data);
            bPending = true;
        }

    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        // This runs for every closing tag; the current appInfo is added when the element that
        // holds its value elements closes, and a new one is started.
        if (bPending && depth == entryDepth) {
            appList.add(appInfo);
            appInfo = new AppInfo();
            bPending = false;
        }
        depth--;
    }

    public List<AppInfo> getApplicationList() {
        return appList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Example: for <list><app><id>a</id></app></list>, id opens at depth 3, so entryDepth
        // becomes 2 and the AppInfo is added when </app> closes at depth 2.
        depth++;
        if (qName.equalsIgnoreCase("id")) {
            bID = true;
            entryDepth = depth - 1;
        } else if (qName.equalsIgnoreCase("icon_url")) {
            bIconURL = true;
            entryDepth = depth - 1;
        } else if (qName.equalsIgnoreCase("name")) {
            bName = true;
            entryDepth = depth - 1;
        }
    }
}
