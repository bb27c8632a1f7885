/*
 * Holds an item id and price, plus an optional count and category. The constructors narrow the int
 * count to short and the category to byte, and fields that are not passed stay zero.
 */
package GameObjects;

public class item_sell {

	public short id;
	public int price;
	public short soluuong;
	public byte cat;
	
	public item_sell(){}
	
	public item_sell(short _id,int _price){
		id=_id;
		price=_price;
	}
	
	public item_sell(short _id, int _price, int num){
		id = _id;
		price=_price;
		soluuong=(short)num;
	}
	
	public item_sell(short _id, int _price, int num, int _cat){
		id = _id;
		price=_price;
		soluuong=(short)num;
		cat=(byte)_cat;
	}
	
	
}
