package org.htmlparser.util;

import java.util.ArrayList;
import java.util.List;

import org.htmlparser.Node;
import org.htmlparser.NodeFilter;
import org.htmlparser.Parser;
import org.htmlparser.nodes.TagNode;

public class ParseUtils {

	public static <T extends TagNode> List<T> parseTags(String html, final Class<T> tagType, final String attributeName, final String attributeValue) {
		Parser parser;
		try {
			parser = new Parser();
			parser.setInputHTML(html);
			NodeList nodes = parser.parse(new NodeFilter() {

				@Override
				public boolean accept(Node node) {
					// Exact class comparison, so subclasses of tagType are not matched.
					if (node.getClass() == tagType) {
						// without an attribute name every tag of the given type matches
						if (attributeName == null) {
							return true;
						}
						// keep only tags whose attribute has the wanted value
						String selected = ((T) node).getAttribute(attributeName);
						// With a non-null attributeName and a null attributeValue nothing matches.
						if (selected != null && selected.equals(attributeValue)) {
							return true;
						}
					}
					return false;
				}
			});
			List<T> result = new ArrayList<T>();
			for (int i = 0; i < nodes.size(); i++) {
				// The cast holds because accept admits only nodes whose class is exactly tagType.
				result.add((T) nodes.elementAt(i));
			}
			return result;
		} catch (ParserException e) {
			e.printStackTrace();
		}
		// A parse error yields null, not an empty list, so callers must check for null.
		return null;
	}

	/**
	 * Use to get the first tag of the given type whose attribute has the given value
	 * 
	 * @param html
	 * @param tagType
	 * @param attributeName
	 * @param attributeValue
	 * @return the first matching tag, or null if none
	 */
	public static <T extends TagNode> T parseTag(String html, final Class<T> tagType,
			final String attributeName, final String attributeValue) {
		List<T> result = parseTags(html, tagType, attributeName, attributeValue);
		// Both a parse error (null) and no match (empty list) end in null.
		if (result != null && result.size() > 0) {
			return result.get(0);
		}
		return null;
	}

	/**
	 * Use to get node
	 * 
	 * @param html
	 * @param tagType
	 * @return the first tag of the given type, or null if none
	 */
	public static <T extends TagNode> T parseTag(String html, final Class<T> tagType) {
		return parseTag(html, tagType, null, null);
	}

	/**
	 * Use to get nodes
	 * 
	 * @param html
	 * @param tagType
	 * @return the tags of the given type, or null on a parse error
	 */
	public static <T extends TagNode> List<T> parseTags(String html, final Class<T> tagType) {
		return parseTags(html, tagType, null, null);
	}
}
