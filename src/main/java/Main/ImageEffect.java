/*
 * Caches effect images by id in a static table. Each image is loaded from a bundled resource, else
 * from a record store entry, else requested from the server. setImage stamps timeRemove on each
 * lookup, and SetRemove evicts entries that have gone unused too long.
 */
package Main;

import CLib.mHashtable;
import CLib.mImage;

import Model.CRes;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;

import netcommand.global.GlobalService;

public class ImageEffect {
	public static mHashtable hashImageEff = new mHashtable();
	public int imageId;
	public mImage img;
	public long timeRemove;
	public static long lastTime = 0;
	
	public ImageEffect(){
		
	}
	
	public ImageEffect(int imageId){
		this.imageId = imageId;
		img = mImage.createImage("/eff/g"+imageId+".png");
		if(img == null || img.image == null) img = getEffectImgFromRMS(imageId);
		timeRemove = GameCanvas.timeNow;
	}
	
	public ImageEffect(int imageId,mImage img){
		this.imageId = imageId;
		this.img = img;
		timeRemove = GameCanvas.timeNow;
	}
	
	public static void SetRemove(){
		Enumeration es = hashImageEff.keys();
		ImageEffect imgeff;
		while (es.hasMoreElements()) {
			String key = (String) es.nextElement();
			imgeff = (ImageEffect) hashImageEff.get(key);
			// Evicts when elapsed timeNow divided by 1000 exceeds 300, e.g. 301000 units after the
			// last lookup.
			if ((GameCanvas.timeNow - imgeff.timeRemove)/1000 > 300) {
				hashImageEff.remove(key);
			}
		}
	}
	
	public static void SetRemoveAll(){
		hashImageEff.clear();
	}
	
	
	
	
	
	/**
	 * When nothing is stored, this asks the server for the image and returns an empty image rather
	 * than null; it returns null only if parsing the stored record fails.
	 */
	public static mImage getEffectImgFromRMS(int id){
		mImage img1 = new mImage();
		
		String key = "img_data_char_110_"+id;

		byte[] bytes = CRes.loadRMS(key);	
		if(bytes == null)
		{
			// not stored yet: ask the server for it
			lastTime =  GameCanvas.timeNow;
			GlobalService.gI().load_image_data_part_char((byte)110, (short)id);

		}else{
			byte[] data = null; 
			ByteArrayInputStream is; 
			DataInputStream dis; 
			
			try { 
			// stored record: short, int length + image bytes, short length + trailing bytes
			is = new ByteArrayInputStream(bytes);
			dis = new DataInputStream(is);
			// The leading short and the trailing block are read only to skip past them; only the
			// int-length image bytes are decoded.
			dis.readShort();								
			data = new byte[dis.readInt()];								
			dis.read(data);
			
			short l = dis.readShort();
			byte[] tem = new byte[l];
			dis.read(tem);
			
			} catch (Exception e) { 
				e.printStackTrace(); 
				return null; 
			}
			
			img1 = mImage.createImage(data , 0, 0, key);
		}
		return img1;
		
	}

	/**
	 * Keys are the id as a decimal string; a hit only refreshes timeRemove, so a cached empty
	 * image keeps being returned until it is evicted.
	 */
	public static mImage setImage(int id){
		ImageEffect imgeff = (ImageEffect) hashImageEff.get(""+id);
		
		if (imgeff == null) {
			imgeff = new ImageEffect(id);
			hashImageEff.put("" + id, imgeff);
		} else {
			imgeff.timeRemove = GameCanvas.timeNow;
		}
		
		return imgeff.img;
	}
}
