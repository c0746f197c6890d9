package parser;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * Represents a line of text paired with properties (bold, italic, underline).
 */
public class PropertyString {
  
  /**
   * Represents a chunk of a line of text that has the same set of properties.
   *
   */
  private class PropertyChunk {
    
    /**
     * The text contained in the chunk.
     */
    private String text;
    /**
     * The properties of the text in the chunk.
     */
    private Set<TextProperty> properties;
    
    /**
     * Creates a PropertyChunk with the given text and properties.
     * @param chunkText The text to be held in the chunk.
     * @param chunkProperties The properties for the text in the chunk.
     */
    public PropertyChunk(String chunkText, Set<TextProperty> chunkProperties) {
      setText(chunkText);
      setProperties(chunkProperties);
    }
    
    /**
     * Gets the properties of the text in the chunk.
     * @return The properties of the text in the chunk.
     */
    public Set<TextProperty> getProperties() {
      return properties;
    }
    
    /**
     * Gets the text in the chunk.
     * @return The text in the chunk.
     */
    public String getText() {
      return text;
    }
    
    /**
     * Sets the text in the chunk.
     * @param text The text to be set.
     */
    public void setText(String text) {
      this.text = text;
    }
    
    /**
     * Sets the properties of the text in the chunk.
     * @param properties The properties to be set.
     */
    public void setProperties(Set<TextProperty> properties) {
      // The set is copied, so later changes to the caller's set do not reach this chunk. A
      // non-EnumSet argument must be non-empty, or copyOf throws IllegalArgumentException.
      this.properties = EnumSet.copyOf(properties);
    }
  }
  
  /**
   * The chunks of text held in the PropertyString.
   */
  List<PropertyChunk> chunks;
  
  /**
   * Creates a PropertyString with the given text and no properties. 
   * @param theText The text to be stored in the PropertyString.
   */
  public PropertyString(String theText) {
    init();

    // noneOf yields an EnumSet, which copyOf accepts even when empty.
    PropertyChunk initChunk = new PropertyChunk(theText, 
        EnumSet.noneOf(TextProperty.class));
    chunks.add(initChunk);    
    coalesce();
  }
  
  /**
   * Creates a PropertyString with a list of Strings and a list of Sets of TextProperty. Each
   * String and corresponding Set of TextProperty are used to create a PropertyChunk that holds
   * the String and the properties of that String. The length of text must be equal to the length
   * of theProperties.
   * @param text The Strings to be stored in the PropertyString.
   * @param theProperties The properties of those Strings.
   */
  public PropertyString(List<String> text, List<Set<TextProperty>> theProperties) {
    // The assert runs only with assertions enabled. Otherwise, a shorter properties list throws
    // IndexOutOfBoundsException in the loop, and extra properties are ignored.
    assert text.size() == theProperties.size();
    init();
    
    int size = text.size();
    for (int i = 0; i < size; ++i) {
      chunks.add(new PropertyChunk(text.get(i), theProperties.get(i)));
    }
    coalesce();
  }
  
  /**
   * Creates a PropertyString from the given PropertyString.
   * @param other The PropertyString to be copied.
   */
  public PropertyString(PropertyString other) {
    init();
    // Each chunk gets its own property set, so the copy and the source do not share sets. Chunk
    // boundaries are kept as they are, without coalescing.
    for (PropertyChunk chunk : other.chunks) {
      chunks.add(new PropertyChunk(chunk.getText(), chunk.getProperties()));
    }
  }
  
  /**
   * Initializes necessary fields.
   */
  private void init() {
    chunks = new ArrayList<PropertyChunk>();
  }
  
  /**
   * Coalesces the chunks that have the same properties.
   * E.g., a list of chunks "a", "b", "c" will be coalesced to "abc". (Assuming the chunks
   * don't have properties). Precondition: chunks is populated.
   */
  private void coalesce() {
    // With zero or one chunk there is nothing to merge.
    if (chunks.size() <= 1) {
      return;
    }
    
    int index = 1;
    Set<TextProperty> prevProperties = chunks.get(0).getProperties();
    while (index < chunks.size()) {
      Set<TextProperty> curProperties = chunks.get(index).getProperties();
      // After a merge the index stays put, so the merged chunk can absorb further equal
      // neighbours. For example "a"{}, "b"{}, "c"{BOLD} becomes "ab"{}, "c"{BOLD}.
      if (curProperties.equals(prevProperties)) {
        String prevText = chunks.get(index - 1).getText();
        String curText = chunks.get(index).getText();
        chunks.set(index - 1,
            new PropertyChunk(prevText + curText, curProperties));
        chunks.remove(index); 
      } else {
        ++index;
        // Advance only when properties differ. After a merge, prevProperties still equals the
        // merged chunk's set.
        prevProperties = curProperties;
      }
    }
  }
  
  /**
   * Gets the text of all the PropertyChunks in the PropertyString combined into one String.
   * Ignores properties (such as underline, bold, italic).
   * @return The text of all the PropertyChunks, concatenated.
   */
  public String getCombinedText() {
    StringBuilder combinedText = new StringBuilder();
    for(PropertyChunk chunk : chunks) {
      combinedText.append(chunk.getText());
    }
    return combinedText.toString();
  }
  
  /**
   * Gets the text at the specified index.
   * @param index The index of the text that is desired.
   * @return The text inside the PropertyChunk at the desired index.
   */
  public String getText(int index) {
    return chunks.get(index).getText();
  }
  
  /**
   * Gets the properties at the specified index.
   * @param index The index of the properties that are desired.
   * @return The properties inside the PropertyChunk at the desired index.
   */
  public Set<TextProperty> getProperties(int index) {
    // This returns the chunk's own set, so changes made through it alter this PropertyString.
    return chunks.get(index).getProperties();
  }
  
  /**
   * If the text at the specified index is required.
   * @param index The index of the text that is being checked.
   * @return True if the text at the specified index is required (i.e. bolded and underlined)
   *         and false otherwise.
   */
  public boolean getRequired(int index) {
    Set<TextProperty> chunkProperties = chunks.get(index).getProperties();
    // Both BOLD and UNDERLINE are needed. ITALIC has no effect on the result.
    if((chunkProperties.contains(TextProperty.BOLD)) 
        && (chunkProperties.contains(TextProperty.UNDERLINE))) {
      return true;
    }
    return false;
  }
  
  /**
   * Gets the number of text pieces represented in the PropertyString. That is, the number
   * of PropertyChunks.
   * @return The number of text pieces represented in the PropertyString.
   */
  public int getNumberOfTextPieces() {
    return chunks.size();
  }
  
  /**
   * Sets the text at the specified index.
   * @param index The index of the desired text.
   * @param text The text to be set at the given index.
   */
  public void setText(int index, String text) {
    // An empty string deletes the chunk, shifting later indices down by one. The neighbours are
    // not merged. Null text throws NullPointerException.
    if (text.equals("")) {
      chunks.remove(index);
    } else {
      chunks.get(index).setText(text);
    }
  }
  
  /**
   * Sets the properties at the specified index.
   * @param index The index of the desired properties.
   * @param properties The properties to be set at the given index.
   */
  public void setProperties(int index, Set<TextProperty> properties) {
    chunks.get(index).setProperties(properties);
  }
  
  /**
   * Adds a new piece of text with the given properties. The text is added at the end.
   * @param text The text to be added.
   * @param theProperties The properties of the text to be added.
   */
  public void add(String text, Set<TextProperty> theProperties) {
    PropertyChunk value = new PropertyChunk(text, theProperties);
    // No coalescing is done here, so adjacent chunks may end up with equal properties.
    chunks.add(value);
  }
}
