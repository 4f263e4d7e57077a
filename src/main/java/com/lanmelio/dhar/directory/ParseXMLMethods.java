/*
 * Static helpers over a parsed DOM document.
 */
package com.lanmelio.dhar.directory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ParseXMLMethods {

	// the number of entries (element children of the root); -1 when the document failed to parse
	public static int numResults(Document doc) {
		if (doc == null)
			return -1;
		int res = 0;
		// Whitespace between tags arrives as text nodes and is skipped: two entries on separate
		// lines make five child nodes but count 2.
		NodeList nodes = doc.getDocumentElement().getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE)
				res++;
		}
		return res;
	}

	public static String getValue(Element item, String str) {
		// A missing tag makes item(0) null and this throws NullPointerException; when the tag
		// occurs several times, the first in document order wins.
		return item.getElementsByTagName(str).item(0).getTextContent();
	}
}
