package parser;

/** PacketInfoNode is a property node containing the metadata of the packet (the header row on the first page)
 * 
 * 
 */
public class PacketInfoNode implements Node {
	
	private PropertyString packetInfo;
	
	public PacketInfoNode(PropertyString pInfo) {
		packetInfo = pInfo;
	}

	public PropertyString getPacketInfo() {
		return packetInfo;
	}

	public void setPacketInfo(PropertyString pInfo) {
		packetInfo = pInfo;
	}

}
