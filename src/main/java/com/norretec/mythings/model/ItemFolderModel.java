/*
 * Holds everything loaded or edited for one item: its node entity, photo and tag lists, product
 * and lending info, and fetched and edited flags for each part. The class only stores these
 * values, and callers set the flags and act on them. It is Parcelable so the whole bundle can pass
 * between Android components. writeToParcel and the Parcel constructor must stay in step: five
 * object fields in a fixed order, then eleven flag bytes in a fixed order.
 */
package com.norretec.mythings.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.norretec.mythings.db.local.entity.LendingInfoEntity;
import com.norretec.mythings.db.local.entity.NodeEntity;
import com.norretec.mythings.db.local.entity.PhotoEntity;
import com.norretec.mythings.db.local.entity.ProductInfoEntity;
import com.norretec.mythings.db.local.entity.TagEntity;

import java.util.ArrayList;
import java.util.List;

public class ItemFolderModel  implements Parcelable {

    /**
     * This field and the product and lending entities are written with writeParcelable, so each of
     * those types must implement Parcelable; a null value reads back as null.
     */
    private NodeEntity nodeEntity;
    /**
     * A list of photos sent with writeList; each element must be a type Parcel can write, and a
     * null list is read back as an empty ArrayList rather than null.
     */
    private List<PhotoEntity> photoEntity;
    private ProductInfoEntity productInfoEntity;
    private LendingInfoEntity lendingInfoEntity;

    /**
     * Within this class, only its accessors and the parcel code touch it.
     */
    private boolean isInserted;

    public List<TagEntity> getTagEntities() {
        return tagEntities;
    }

    public void setTagEntities(List<TagEntity> tagEntities) {
        this.tagEntities = tagEntities;
    }

    /**
     * Declared below its accessors but parcelled third, right after the photo list.
     */
    private List<TagEntity> tagEntities;

    public boolean isTagFetched() {
        return isTagFetched;
    }

    public void setTagFetched(boolean tagFetched) {
        isTagFetched = tagFetched;
    }

    public boolean isTagEdited() {
        return isTagEdited;
    }

    public void setTagEdited(boolean tagEdited) {
        isTagEdited = tagEdited;
    }

    /**
     * Declaration order differs from parcel order: isTagFetched is written seventh, after
     * isNodeEdited, so a new flag must go at the same position in writeToParcel and in the Parcel
     * constructor rather than follow this layout.
     */
    private boolean isNodeFetched,isTagFetched;
    private boolean isNodeEdited,isPhotoEdited,isProductEdited,isLendingEdited,isTagEdited;
    private boolean isPhotoFetched;
    private boolean isProductFetched;
    private boolean isLendingFetched;

    public boolean isNodeEdited() {
        return isNodeEdited;
    }

    public void setNodeEdited(boolean nodeEdited) {
        isNodeEdited = nodeEdited;
    }

    public boolean isPhotoEdited() {
        return isPhotoEdited;
    }

    public void setPhotoEdited(boolean photoEdited) {
        isPhotoEdited = photoEdited;
    }

    public boolean isProductEdited() {
        return isProductEdited;
    }

    public void setProductEdited(boolean productEdited) {
        isProductEdited = productEdited;
    }

    public boolean isLendingEdited() {
        return isLendingEdited;
    }

    public void setLendingEdited(boolean lendingEdited) {
        isLendingEdited = lendingEdited;
    }

    public boolean isNodeFetched() {
        return isNodeFetched;
    }

    public void setNodeFetched(boolean nodeFetched) {
        isNodeFetched = nodeFetched;
    }

    public boolean isPhotoFetched() {
        return isPhotoFetched;
    }

    public void setPhotoFetched(boolean photoFetched) {
        isPhotoFetched = photoFetched;
    }

    public boolean isProductFetched() {
        return isProductFetched;
    }

    public void setProductFetched(boolean productFetched) {
        isProductFetched = productFetched;
    }

    public boolean isLendingFetched() {
        return isLendingFetched;
    }

    public void setLendingFetched(boolean lendingFetched) {
        isLendingFetched = lendingFetched;
    }

    public boolean isInserted() {
        return isInserted;
    }

    public void setInserted(boolean inserted) {
        isInserted = inserted;
    }

    public NodeEntity getNodeEntity() {
        return nodeEntity;
    }

    public void setNodeEntity(NodeEntity nodeEntity) {
        this.nodeEntity = nodeEntity;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this model.
     */
    public List<PhotoEntity> getPhotoEntity() {
        return photoEntity;
    }

    public void setPhotoEntity(List<PhotoEntity> photoEntity) {
        this.photoEntity = photoEntity;
    }

    public ProductInfoEntity getProductInfoEntity() {
        return productInfoEntity;
    }

    public void setProductInfoEntity(ProductInfoEntity productInfoEntity) {
        this.productInfoEntity = productInfoEntity;
    }

    public LendingInfoEntity getLendingInfoEntity() {
        return lendingInfoEntity;
    }

    public void setLendingInfoEntity(LendingInfoEntity lendingInfoEntity) {
        this.lendingInfoEntity = lendingInfoEntity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is passed on to the nested Parcelables; writeList takes no flags.
        dest.writeParcelable(this.nodeEntity, flags);
        dest.writeList(this.photoEntity);
        dest.writeList(this.tagEntities);
        dest.writeParcelable(this.productInfoEntity, flags);
        dest.writeParcelable(this.lendingInfoEntity, flags);
        // Each boolean goes out as one byte, 1 for true and 0 for false; for example isInserted
        // true with every other flag false gives the bytes 1,0,0,0,0,0,0,0,0,0,0.
        dest.writeByte(this.isInserted ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNodeFetched ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPhotoFetched ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isProductFetched ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLendingFetched ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNodeEdited ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTagFetched ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPhotoEdited ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isProductEdited ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLendingEdited ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTagEdited ? (byte) 1 : (byte) 0);
    }

    /**
     * Needed because declaring the Parcel constructor removes the implicit no-argument one.
     */
    public ItemFolderModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, and passes each type's class loader so
     * nested types resolve when the parcel is unmarshalled.
     */
    protected ItemFolderModel(Parcel in) {
        this.nodeEntity = in.readParcelable(NodeEntity.class.getClassLoader());
        // The list is created first because readList only adds into an existing list.
        this.photoEntity = new ArrayList<PhotoEntity>();
        in.readList(this.photoEntity, PhotoEntity.class.getClassLoader());
        this.tagEntities = new ArrayList<TagEntity>();
        in.readList(this.tagEntities, TagEntity.class.getClassLoader());
        this.productInfoEntity = in.readParcelable(ProductInfoEntity.class.getClassLoader());
        this.lendingInfoEntity = in.readParcelable(LendingInfoEntity.class.getClassLoader());
        // Any non-zero byte counts as true.
        this.isInserted = in.readByte() != 0;
        this.isNodeFetched = in.readByte() != 0;
        this.isPhotoFetched = in.readByte() != 0;
        this.isProductFetched = in.readByte() != 0;
        this.isLendingFetched = in.readByte() != 0;
        this.isNodeEdited = in.readByte() != 0;
        this.isTagFetched = in.readByte() != 0;
        this.isPhotoEdited = in.readByte() != 0;
        this.isProductEdited = in.readByte() != 0;
        this.isLendingEdited = in.readByte() != 0;
        this.isTagEdited = in.readByte() != 0;
    }

    /**
     * Required by Parcelable; Android looks up this static CREATOR field to rebuild instances and
     * arrays.
     */
    public static final Creator<ItemFolderModel> CREATOR = new Creator<ItemFolderModel>() {
        @Override
        public ItemFolderModel createFromParcel(Parcel source) {
            return new ItemFolderModel(source);
        }

        @Override
        public ItemFolderModel[] newArray(int size) {
            return new ItemFolderModel[size];
        }
    };
}
