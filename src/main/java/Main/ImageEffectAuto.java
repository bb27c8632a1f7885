/*
 * Caches auto-effect images by id, loading each from a bundled resource or a record-store fallback
 * and asking the server when the image is still missing. Lookups refresh an entry's timeRemove,
 * and setRemove evicts idle entries.
 */
package Main;

import CLib.mHashtable;
import CLib.mImage;

import DrameTro.EffectAuto;

import java.util.Enumeration;

import netcommand.global.GlobalService;

public class ImageEffectAuto {
	public static mHashtable hashImageEffAuto = new mHashtable();
	int imageId;
	public mImage img;
	public long timeRemove;
	public ImageEffectAuto(int imageId){
		this.imageId = imageId;
		img = mImage.createImage("/effauto/eff_"+imageId+".png");
		if(img == null || img.image == null) img = EffectAuto.getEffectAutoImgFromRMS(imageId);
		timeRemove = GameCanvas.timeNow;
	}
	
	public static void SetRemoveAll(){
		hashImageEffAuto.clear();
	}
	
	/**
	 * On a miss the entry is cached even when its image is null, so the type 111 server request is
	 * sent once per id until eviction or SetRemoveAll.
	 */
	public static mImage setImage(int id){
		ImageEffectAuto imgeff = (ImageEffectAuto)hashImageEffAuto.get(""+id);
	
		if(imgeff == null){
			imgeff = new ImageEffectAuto(id);
			hashImageEffAuto.put(""+id, imgeff);
			if(imgeff == null || imgeff.img == null){
				GlobalService.gI().load_image_data_part_char((byte)(111), (short)id);
			}
		}else 
		imgeff.timeRemove = GameCanvas.timeNow;
		return imgeff.img;
	}
	
	/**
	 * Uses the same table and keys as setImage, so an id already loaded by either method is
	 * returned here without a type 7 request.
	 */
	public static mImage setImageMatna(int id){
		ImageEffectAuto imgeff = (ImageEffectAuto)hashImageEffAuto.get(""+id);
	
		if(imgeff == null){
			imgeff = new ImageEffectAuto(id);
			hashImageEffAuto.put(""+id, imgeff);
			if(imgeff == null || imgeff.img == null){
				GlobalService.gI().load_image_data_part_char((byte)(7), (short)id);
			}
		}else 
		imgeff.timeRemove = GameCanvas.timeNow;
		return imgeff.img;
	}
	
	public static void setRemove(){
		Enumeration es = hashImageEffAuto.keys();
		ImageEffectAuto imgeffauto;
		while (es.hasMoreElements()) {
			String key = (String) es.nextElement();
			imgeffauto = (ImageEffectAuto) hashImageEffAuto.get(key);
			// Evicts once elapsed timeNow divided by 1000 exceeds 300, the same rule as the plain
			// effect cache.
			if ((GameCanvas.timeNow - imgeffauto.timeRemove)/1000 > 300) {
				hashImageEffAuto.remove(key);
			}
		}
	}
}
