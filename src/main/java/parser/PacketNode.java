/*
 * Holds the three parts of a parsed packet (packet info, tossups and bonuses), set together by the
 * constructor and replaceable one by one through the setters; PrintNode reads them back through
 * the getters.
 */
package parser;

/** PacketNode is the root node for each packet file.
 * 
 * 
 */
public class PacketNode  implements Node {
	
	private PacketInfoNode packetInfo;
	private TossupsNode tus;
	private BonusesNode bonuses;
	
	/**
	 * Arguments are stored as given, with no checks or copying.
	 */
	public PacketNode(PacketInfoNode pIN, TossupsNode tN, BonusesNode bN) {
		packetInfo = pIN;
		tus = tN;
		bonuses = bN;
	}

	public PacketInfoNode getPacketInfo() {
		return packetInfo;
	}

	public void setPacketInfo(PacketInfoNode pInfo) {
		this.packetInfo = pInfo;
	}

	public TossupsNode getTus() {
		return tus;
	}

	public void setTus(TossupsNode tus) {
		this.tus = tus;
	}

	public BonusesNode getBonuses() {
		return bonuses;
	}

	public void setBonuses(BonusesNode bonuses) {
		this.bonuses = bonuses;
	}
	
}
