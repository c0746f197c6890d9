package parser;

/** Node is a marker interface for all internal Node structures in the packet parser.
 * 
 * 
 */
public interface Node {

}
