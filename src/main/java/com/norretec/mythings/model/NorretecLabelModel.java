/*
 * Holds the settings of one label and carries them between Android components as a Parcelable.
 * Callers fill it through the setters, and setIncludeChoices is the only public method that
 * changes the four include flags, deriving them from a bit mask. writeToParcel and the Parcel
 * constructor serialise every field. The constructor must read the fields back in exactly the
 * order and types they were written, because a Parcel holds no field names. Android rebuilds
 * instances from a Parcel through CREATOR.
 */
package com.norretec.mythings.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NorretecLabelModel implements Parcelable {
    /**
     * Android looks up this public static field to unmarshal the class. createFromParcel delegates
     * to the protected constructor, and newArray returns an array of the requested size whose
     * slots are all null.
     */
    public static final Creator<NorretecLabelModel> CREATOR = new Creator<NorretecLabelModel>() {
        @Override
        public NorretecLabelModel createFromParcel(Parcel in) {
            return new NorretecLabelModel(in);
        }

        @Override
        public NorretecLabelModel[] newArray(int size) {
            return new NorretecLabelModel[size];
        }
    };
    private String labelType;
    private String version;

    private String labelSize;

    /**
     * Bit mask of the include options, kept alongside the four booleans below. setIncludeChoices
     * derives the booleans from it, but the Parcel constructor reads them separately.
     */
    private int includeChoices;

    private String title;

    private int colorIndex;

    private String colorHex;

    private String uniqueId;

    private String userId;

    private String nodeId;

    private String qrUrl;

    /**
     * These flags are derived from includeChoices and their setters are private, so outside code
     * can read them but can change them only through setIncludeChoices.
     */
    private boolean includeTotalValue;
    private boolean includeNotes;
    private boolean includeTags;
    private boolean includePrice;

    /**
     * Separate from the int mask includeChoices: setting this String leaves the four flags
     * untouched.
     */
    private String includedChoices;

    private String parentId;

    private int level;
    private int isLeafItem;
    private String nodeTitle;

    /**
     * Leaves references null, numbers 0 and all four flags false until the setters run.
     */
    public NorretecLabelModel() {
    }

    public String getLabelType() {
        return labelType;
    }

    public void setLabelType(String labelType) {
        this.labelType = labelType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getLabelSize() {
        return labelSize;
    }

    public void setLabelSize(String labelSize) {
        this.labelSize = labelSize;
    }

    /**
     * Stores the choice bit mask and derives the flags from it:
     * bit 3 total value, bit 2 notes, bit 1 tags, bit 0 price.
     */
    public void setIncludeChoices(int includeChoices) {
        // Shift binds tighter than &, so each test masks a single bit. For example, 10 (binary
        // 1010) sets total value and tags true and notes and price false. Bits above 3 are stored
        // but have no effect on the flags.
        this.includeChoices = includeChoices;
        int one = 1;
        setIncludeTotalValue((includeChoices & one << 3) > 0);
        setIncludeNotes((includeChoices & one << 2) > 0);
        setIncludeTags((includeChoices & one << 1) > 0);
        setIncludePrice((includeChoices & one) > 0);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getColorIndex() {
        return colorIndex;
    }

    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    public String getColorHex() {
        return colorHex;
    }

    public void setColorHex(String colorHex) {
        this.colorHex = colorHex;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public boolean isIncludeTotalValue() {
        return includeTotalValue;
    }

    private void setIncludeTotalValue(boolean includeTotalValue) {
        this.includeTotalValue = includeTotalValue;
    }

    public boolean isIncludeNotes() {
        return includeNotes;
    }

    private void setIncludeNotes(boolean includeNotes) {
        this.includeNotes = includeNotes;
    }

    public boolean isIncludeTags() {
        return includeTags;
    }

    private void setIncludeTags(boolean includeTags) {
        this.includeTags = includeTags;
    }

    public boolean isIncludePrice() {
        return includePrice;
    }

    private void setIncludePrice(boolean includePrice) {
        this.includePrice = includePrice;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getQrUrl() {
        return qrUrl;
    }

    public void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
    }

    public String getIncludedChoices() {
        return includedChoices;
    }

    public void setIncludedChoices(String includedChoices) {
        this.includedChoices = includedChoices;
    }

    public int getIsLeafItem() {
        return isLeafItem;
    }

    public void setIsLeafItem(int isLeafItem) {
        this.isLeafItem = isLeafItem;
    }

    public String getNodeTitle() {
        return nodeTitle;
    }

    public void setNodeTitle(String nodeTitle) {
        this.nodeTitle = nodeTitle;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings, ints and bytes are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int one = 1;
        // The write order here is the read order in the Parcel constructor. Adding, removing or
        // reordering a field must be done in both places, or every later value lands in the wrong
        // field.
        dest.writeString(labelType);

        dest.writeString(version);
        dest.writeString(labelSize);
        dest.writeInt(includeChoices);
        dest.writeString(title);
        dest.writeInt(colorIndex);
        dest.writeString(colorHex);
        dest.writeString(uniqueId);
        dest.writeString(userId);
        dest.writeString(nodeId);
        dest.writeString(qrUrl);
        // Each boolean travels as one byte, 1 for true and 0 for false.
        dest.writeByte(includeTotalValue ? (byte) one : (byte) 0);
        dest.writeByte(includeNotes ? (byte) one : (byte) 0);
        dest.writeByte(includeTags ? (byte) one : (byte) 0);
        dest.writeByte(includePrice ? (byte) one : (byte) 0);
        dest.writeString(includedChoices);
        dest.writeString(parentId);
        dest.writeInt(level);
        dest.writeInt(isLeafItem);
        dest.writeString(nodeTitle);
    }

    /**
     * Called by CREATOR.createFromParcel and reads the fields in the same sequence that
     * writeToParcel wrote them.
     */
    protected NorretecLabelModel(Parcel in) {
        boolean trueValue = true;
        labelType = in.readString();
        version = in.readString();
        labelSize = in.readString();
        // The mask is restored directly rather than through setIncludeChoices, so the four flags
        // come from their own bytes below and not from the mask.
        includeChoices = in.readInt();
        title = in.readString();
        colorIndex = in.readInt();
        colorHex = in.readString();
        uniqueId = in.readString();
        userId = in.readString();
        nodeId = in.readString();
        qrUrl = in.readString();
        includeTotalValue = in.readByte() != 0;
        includeNotes = in.readByte() != 0;
        includeTags = in.readByte() != 0;
        // Gives the same result as the != 0 tests above: any nonzero byte yields true.
        includePrice = (in.readByte() == 0 ? false : trueValue);
        includedChoices = in.readString();
        parentId = in.readString();
        level = in.readInt();
        isLeafItem = in.readInt();
        nodeTitle = in.readString();
    }

    @Override
    public String toString() {
        // Builds a one-line dump of all twenty fields in declaration order, with string values in
        // single quotes.
        return "NorretecLabelModel{" +
            "labelType='" + labelType + '\'' +
            ", version='" + version + '\'' +
            ", labelSize='" + labelSize + '\'' +
            ", includeChoices=" + includeChoices +
            ", title='" + title + '\'' +
            ", colorIndex=" + colorIndex +
            ", colorHex='" + colorHex + '\'' +
            ", uniqueId='" + uniqueId + '\'' +
            ", userId='" + userId + '\'' +
            ", nodeId='" + nodeId + '\'' +
            ", qrUrl='" + qrUrl + '\'' +
            ", includeTotalValue=" + includeTotalValue +
            ", includeNotes=" + includeNotes +
            ", includeTags=" + includeTags +
            ", includePrice=" + includePrice +
            ", includedChoices='" + includedChoices + '\'' +
            ", parentId='" + parentId + '\'' +
            ", level=" + level +
            ", isLeafItem=" + isLeafItem +
            ", nodeTitle='" + nodeTitle + '\'' +
            '}';
    }
}
