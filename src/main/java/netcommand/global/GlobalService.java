/*
 * Builds and sends the client's requests to the server through one shared GlobalService object
 * obtained from gI. Each request method follows the same sequence inherited from Cmd_Message: init
 * with a command code, write the payload fields in a fixed order through m.writer(), then send.
 * The field order and types are what the server reads, so reordering or retyping a write changes
 * the message. Several methods share one command code and differ only in their first byte and the
 * fields after it, such as the clan methods on 69, the pet methods on 44, and the pairs on -31,
 * -91 and -105. Write exceptions are caught and dropped, so in most methods send still runs with
 * whatever was written. A few methods also change client state after sending, such as the captcha
 * buffer, the chat log, tutorial progress and wait dialogs.
 */
package netcommand.global;

import CLib.TField;
import CLib.mGraphics;
import CLib.mSystem;
import CLib.mVector;

import GameObjects.MainObject;
import GameObjects.Object_Effect_Skill;
import GameObjects.item_sell;

import GameScreen.GameScreen_2;
import GameScreen.LoginScreen;
import GameScreen.PaintInfoGameScreen;

import BraviVik.iCommand;

import Main.GameCanvas;

import Model.T;

import Skill.ListSkill;

import netcommand.Cmd_Message;

/**
 * Global Service - lớp gửi các yêu cầu của client lên server
 * Class Global Service - sends the client's requests to the server.
 */
public class GlobalService extends Cmd_Message {

    // Instance cho lớp GlobalService (theo Singleton pattern)
    // The instance of the GlobalService class is based on the singleton pattern.
    protected static GlobalService instance;
    long timeCheck;
    
    /**
     * Returns the shared sender, creating it on the first call and reusing it afterwards; every
     * caller therefore writes into the same inherited message field m.
     */
    public static GlobalService gI() {
        if (instance == null)
            instance = new GlobalService();
        return instance;
    }

    /**
     * Gửi yêu cầu thêm hoặc xóa thành viên trong bang
     * Request to add or remove members from the squad.
     */
    public void Add_And_AnS_MemClan(byte command, String name) {

        // Command 69 is shared by every clan method in this class; the command byte written first
        // selects the clan action and the name follows as a UTF string.
        this.init((byte) 69);

        try {
            // If either write throws, the exception is swallowed and send below still runs with
            // whatever part of the payload was written.
            this.m.writer().writeByte(command);
            this.m.writer().writeUTF(name);
        } catch (Exception e) {
        }

        this.send();
    }

    /**
     * Thêm điểm kỹ năng cơ bản cho nhân vật.
     * Add basic skill points for characters.
     */
    public void Add_Base_Skill_Point(byte doAdd, byte did, short point) {

        // Payload is the doAdd byte, the did byte, then the point count as a 16-bit short.
        init((byte) 22);

        try {
            m.writer().writeByte(doAdd);
            m.writer().writeByte(did);
            m.writer().writeShort(point);
        } catch (Exception e) {
        }

        send();
    }

    /**
     * Gửi yêu cầu sử dụng hỗ trợ kỹ năng.
     * Sending a request to use skill support
     */
    public void BuffMore(byte type, byte what, mVector plus) {

        this.init((byte) 40);

        try {
            this.m.writer().writeByte(type);
            this.m.writer().writeByte(what);

            // The count byte tells the server how many IDs follow; for two effects with IDs 10 and
            // 11 the payload is type, what, 2, 10, 11.
            this.m.writer().writeByte(plus.size());

            for (int i = 0; i < plus.size(); i++) {
                // Every element must be an Object_Effect_Skill; any other type throws
                // ClassCastException, the catch absorbs it, and the message leaves with the count
                // written but fewer IDs than it states.
                Object_Effect_Skill effectSkill = (Object_Effect_Skill) plus.elementAt(i);
                this.m.writer().writeShort(effectSkill.ID);
            }
        } catch (Exception e) {
        }

        this.send();
    }

    /**
     * Gửi yêu cầu mua bán của chơi.
     * Send a trade request for the game.
     */
    public void Buy_Sell(byte doo, String id, byte type, short id_item, int quantity) {

        this.init((byte) 36);

        try {
            // The doo byte decides which fields follow: 0, 1 and 9 add the id string, 2 and 3 add
            // type and id_item, 7 adds quantity as a 32-bit int, and any other value sends doo
            // alone.
            this.m.writer().writeByte(doo);

            switch (doo) {
                case 0:
                    this.m.writer().writeUTF(id);
                    break;

                case 1:
                    this.m.writer().writeUTF(id);
                    break;

                case 2:
                    this.m.writer().writeByte(type);
                    this.m.writer().writeShort(id_item);
                    break;

                case 3:
                    this.m.writer().writeByte(type);
                    this.m.writer().writeShort(id_item);
                    break;

                case 7:
                    this.m.writer().writeInt(quantity);
                    break;

                case 9:
                    this.m.writer().writeUTF(id);
                    break;
            }
        } catch (Exception e) {
        }

        this.send();
    }

    /**
     * Gửi yêu cầu thay đổi khu vực của nhân vật.
     * Sending a request to change a character's zone.
     */
    public void Change_Area(byte area) {

        // Command 51 with one byte naming the target area.
        this.init((byte) 51);

        try {
            this.m.writer().writeByte(area);
        } catch (Exception e) {
        }

        this.send();
    }

    /**
     * Gửi yêu cầu thay đổi khẩu hiệu hoặc nội quy của bang hội.
     * Send a request to change the clan's slogan or rules.
     */
    public void Change_Slo_NoiQuy_Clan(byte command, String noiDung) {

        // Same command 69 and the same byte-plus-string layout as Add_And_AnS_MemClan; only the
        // command value the caller passes distinguishes a slogan or rules change from a member
        // change.
        this.init((byte) 69);

        try {
            this.m.writer().writeByte(command);
            this.m.writer().writeUTF(noiDung);
        } catch (Exception e) {
        }

        this.send();
    }

    /**
     * Gửi yêu cầu chat thế giới, kênh chat giữa tất cả các người chơi.
     * Request world chat
     */
    public void Chat_World(String text) {

        // World chat sends only the text; unlike chatPopup, nothing is added to the local chat log
        // here.
        this.init((byte) 71);

        try {
            this.m.writer().writeUTF(text);
        } catch (Exception e) {
        }

        this.send();
    }

    /**
     * Chức năng bang hội
     */
    public void ChucNang_Clan(byte command, int payment) {

        // Clan action carrying an amount: the command byte, then payment as a 32-bit int, the same
        // layout gop_Xu_Luong_Clan uses.
        this.init((byte) 69);

        try {
            this.m.writer().writeByte(command);
            this.m.writer().writeInt(payment);
        } catch (Exception e) {
        }

        this.send();
    }

    /**
     * Xóa thành viên trong bang
     * Xóa người chơi khỏi bang
     */
    public void Delete_Mem_Clan(byte command, String name) {

        // Byte-for-byte the same message as Add_And_AnS_MemClan; removal is chosen solely by the
        // command value.
        this.init((byte) 69);

        try {
            this.m.writer().writeByte(command);
            this.m.writer().writeUTF(name);
        } catch (Exception e) {
        }

        this.send();
    }

    /**
     * Gửi yêu cầu khắc vật phẩm.
     */
    public void DoKhacItem(byte doo, byte indexRoi, short indexTrong) {

        // Shares command -91 with request_LotteryItems; the payload here is the doo byte, indexRoi
        // byte and indexTrong short.
        init((byte) -91);

        try {

            m.writer().writeByte(doo);
            m.writer().writeByte(indexRoi);
            m.writer().writeShort(indexTrong);

        } catch (Exception ex) {

        }

        send();
    }

    /**
     * Gửi lựa chọn trong menu của NPC
     */
    public void Dynamic_Menu(short npcID, byte mainMenuID, byte indexMainMenu) {

        // Logs the NPC id, menu id and index before sending, for tracing menu selections.
        mSystem.outz(
                "Gui command -30 idNPC = " + npcID + " , idMenu = " + mainMenuID + " , index = " + indexMainMenu);

        // Payload is the NPC id as a short, then the menu id and the chosen index as bytes.
        init((byte) -30);

        try {
            m.writer().writeShort(npcID);
            m.writer().writeByte(mainMenuID);
            m.writer().writeByte(indexMainMenu);
        } catch (Exception ex) {
        }

        send();
    }

    /**
     * Gửi yêu cầu thay đổi trạng thái kết bạn của nhân vật.
     * Thêm hoặc xóa người chơi khỏi danh sách bạn bè của bạn.
     */
    public void Friend(byte type_def, String name) {

        // Command 35: the type_def byte first selects the friend action, then the player name
        // follows.
        this.init((byte) 35);

        try {
            this.m.writer().writeByte(type_def);
            this.m.writer().writeUTF(name);
        } catch (Exception e) {
        }

        this.send();
    }

    /**
     * Gửi yêu cầu nhặt vật phẩm trên mặt đất với các tham số: id_item,
     * type(loại).
     */
    public void Get_Item_Map(short itemMapId, byte loai) {

        // Ground item pickup: the map item id as a short, followed by the loai byte.
        init((byte) 20);

        try {
            this.m.writer().writeShort(itemMapId);
            this.m.writer().writeByte(loai);
        } catch (Exception e) {
        }

        send();
    }

    /**
     * Short form of the -105 request that sends only the type byte; the overload below adds an
     * item index and a group.
     */
    public void Hop_rac(byte type) {
        this.init((byte) -105);

        try {
            this.m.writer().writeByte(type);
        } catch (Exception e) {
        }

        send();
    }

    /**
     * Hợp rác
     */
    public void Hop_rac(byte type, short indexItem, byte indexNhom) {
        // Full -105 payload: type byte, item index short, group byte.
        this.init((byte) -105);

        try {
            this.m.writer().writeByte(type);
            this.m.writer().writeShort(indexItem);
            this.m.writer().writeByte(indexNhom);
        } catch (Exception e) {
        }

        send();
    }

    /**
     * Gửi yêu cầu bang hội
     */
    public void InvenClan(byte id) {
        // Sends only the id byte under command 69, so that byte itself is the clan sub-command,
        // with no further arguments.
        this.init((byte) 69);

        try {
            this.m.writer().writeByte(id);
        } catch (Exception e) {
        }

        this.send();
    }

    /**
     * Gửi yêu cầu xem chi tiết vật phẩm với các tham số: type(loại),
     * nhom(nhóm).
     */
    public void Item_More_Info(byte type, byte nhom) {

        // Command 21: type, then nhom, both single bytes.
        init((byte) 21);

        try {
            this.m.writer().writeByte(type);
            this.m.writer().writeByte(nhom);
        } catch (Exception e) {
        }

        send();
    }

    /**
     * Khảm đá
     */
    public void KhamNgoc(byte doo, int idDaKham, int idItem, int idNgoc, int idx) {

        // Unlike the other methods, doo is written inside each case, so a doo outside 0 to 2 sends
        // command -100 with no payload at all.
        init((byte) -100);

        switch (doo) {
            case 0:
                try {
                    m.writer().writeByte(doo);
                    // The int values are passed to writeShort, so each goes out in the short's
                    // two-byte form.
                    m.writer().writeShort(idDaKham);
                    m.writer().writeShort(idItem);
                    m.writer().writeShort(idNgoc);
                    // Case 0 is the only form that carries all four values idDaKham, idItem,
                    // idNgoc and idx; case 1 sends idDaKham alone and case 2 adds idItem.
                    m.writer().writeShort(idx);
                } catch (Exception ex) {
                }
                break;

            case 1:
                try {
                    m.writer().writeByte(doo);
                    m.writer().writeShort(idDaKham);
                } catch (Exception ex) {
                }
                break;

            case 2:
                try {
                    m.writer().writeByte(doo);
                    m.writer().writeShort(idDaKham);
                    m.writer().writeShort(idItem);
                } catch (Exception ex) {
                }
                break;
        }

        send();
    }

    /**
     * Gửi phím captcha đã chọn và cập nhật chuỗi captcha đang nhập (tối đa 5 ký tự).
     */
    public void Mon_Capchar(byte mon) {

        init((byte) -28);

        try {
            // The byte sent is the hotkey value looked up for mon, not the index mon itself.
            m.writer().writeByte(PaintInfoGameScreen.mValueHotKey[mon]);
            mSystem.outloi("so goi len" + mon);
        } catch (Exception e) {
        }

        send();

        // Keeps at most five entered characters: when five are already stored the oldest is
        // dropped before the new one is added, so with a, b, c, d, e stored and f entered the
        // buffer becomes b, c, d, e, f.
        if (MainObject.vecCapchar.size() == 5) {
            MainObject.vecCapchar.removeElementAt(0);
        }
        // On non-touch devices with a qwerty keyboard the stored character comes from mValueChar;
        // otherwise the hotkey value itself is stored.
        if (!GameCanvas.isTouch && TField.isQwerty) {
            MainObject.vecCapchar.addElement("" + PaintInfoGameScreen.mValueChar[mon]);
        } else {
            MainObject.vecCapchar.addElement(""+PaintInfoGameScreen.mValueHotKey[mon]);
        }
        // strCapchar is rebuilt from scratch each time, so it mirrors the vector contents in
        // order, oldest first.
        MainObject.strCapchar = "";
        for (int i = 0; i < MainObject.vecCapchar.size(); i++) {
            MainObject.strCapchar += MainObject.vecCapchar.elementAt(i);
        }
    }

    /**
     * Gửi yêu cầu quản lý bang hội
     */
    public void NextClan(byte page) {
        // Sends the page byte alone under 69, the same shape as InvenClan.
        this.init((byte) 69);

        try {
            this.m.writer().writeByte(page);
        } catch (Exception e) {
        }

        this.send();
    }

    /**
     * Gửi yêu cầu chuyển đổi bản đồ.
     * Send a message asking the server to switch maps
     */
    public void Ok_Change_Map() {

        // Command 12 carries no payload; the command code alone is the request.
        this.init((byte) 12);

        this.send();
    }

    public void Party(byte type, String info_party) {
        // Command 48: the type byte is always written; types 0, 4 and 5 stop there, and every
        // other type appends info_party as a UTF string.
        this.init((byte) 48);

        try {
            m.writer().writeByte(type);

            switch (type) {
                case 0:
                    break;

                case 5:
                    break;

                case 4:
                    break;

                default:
                    m.writer().writeUTF(info_party);
                    break;
            }
        } catch (Exception e) {
        }

        this.send();
    }

    /**
     * Gửi yêu cầu cho pet ăn lên server
     */
    public void Pet_Eat(short id_pet, short id_skill, byte sockSkill, byte indexSkill) {
        // Payload is the pet id and skill id as shorts, then the sockSkill and indexSkill bytes.
        this.init((byte) 45); // pet

        try {
            this.m.writer().writeShort(id_pet);
            this.m.writer().writeShort(id_skill);
            this.m.writer().writeByte(sockSkill);
            this.m.writer().writeByte(indexSkill);
        } catch (Exception e) {
        }

        this.send();
    }

    /**
     * Gửi yêu cầu phong cấp cho thành viên trong bang
     * Phong cấp cho thành viên trong bang hội
     */
    public void PhongCap_Clan(byte command, byte id, String name) {
        // Clan promotion under 69: the command byte, the rank id byte, then the member name.
        this.init((byte) 69);

        try {
            this.m.writer().writeByte(command);
            this.m.writer().writeByte(id);
            this.m.writer().writeUTF(name);
        } catch (Exception e) {
        }

        this.send();
    }

    /**
     * Gửi yêu cầu thông tin bổ sung của một đối tượng khác trong trò chơi.
     * Request information from another object in the game.
     */
    public void Re_Info_Other_Object(String name, byte type) {

        // Here the name comes before the type byte, the reverse of the order Friend uses.
        this.init((byte) 49);

        try {
            this.m.writer().writeUTF(name);
            this.m.writer().writeByte(type);
        } catch (Exception e) {
        }

        this.send();
    }

    /**
     * Gửi yêu cầu làm lại vật phẩm.
     * Sending a request to rebuild an item.
     */
    public void Rebuild_Item(byte doo, short itemID, byte indexNhom) {

        // Command 67: doo byte, item id short, group index byte.
        this.init((byte) 67);

        try {
            this.m.writer().writeByte(doo);
            this.m.writer().writeShort(itemID);
            this.m.writer().writeByte(indexNhom);
        } catch (Exception e) {
        }

        this.send();
    }

    /**
     * Gửi yêu cầu làm lại cánh cho nhân vật với các tham số: doo, id, nhom
     */
    public void Rebuild_Wing(byte doo, int id, short nhom) {
        // The wing id goes out as a 32-bit int and nhom as a short, wider types than Rebuild_Item
        // uses for its id and group.
        this.init((byte) 77);

        try {
            this.m.writer().writeByte(doo);
            this.m.writer().writeInt(id);
            this.m.writer().writeShort(nhom);
        } catch (Exception e) {
        }

        this.send();
    }

    public void Register(String username, String password) {

        // Registration sends the username and then the password as UTF strings, with none of the
        // device fields that login adds.
        this.init((byte) 39);

        try {
            this.m.writer().writeUTF(username);
            this.m.writer().writeUTF(password);
        } catch (Exception ex) {
        }

        this.send();
    }

    /**
     * Gửi yêu cầu thay thế vật phẩm của nhân vật với các tham số: index_item,
     * id_item
     * Thay thế vật phẩm của nhân vật
     */
    public void Replace_Item(byte index, short id_item) {
        // Command 73: slot index byte, then the replacement item id as a short.
        this.init((byte) 73);

        try {
            this.m.writer().writeByte(index);
            this.m.writer().writeShort(id_item);
        } catch (Exception e) {
        }

        this.send();
    }

    public void RequestInfo_MiNuong(byte doo, short idItem) {

        // Only doo 0 appends the item id; any other doo sends the doo byte alone.
        this.init((byte) -103);

        try {
            m.writer().writeByte(doo);

            switch (doo) {
                case 0:
                    m.writer().writeShort(idItem);
                    break;
            }
        } catch (Exception e) {
        }

        this.send();

    }

    /**
     * Yêu cầu thông tin nguyên liệu nâng cấp
     */
    public void RequestMaterialTemplate(short itemID) {

        // Asks for upgrade material info by item id; doUseMaterial sends the same single short
        // under -107.
        this.init((byte) -106);

        try {
            this.m.writer().writeShort(itemID);
        } catch (Exception e) {
        }

        this.send();
    }

    /**
     * Gửi yêu cầu hiện tại của khu vực.
     * Yêu cầu khu vực
     */
    public void Request_Area() {
        // Request with an empty payload, command 54.
        this.init((byte) 54);

        this.send();
    }

    /**
     * Gửi dữ liệu lên server dựa trên các tham số: type, nhom, data
     * Save RMS Server
     */
    public void Save_RMS_Server(byte type, byte nhom, byte[] data) {
        // Layout: type byte, nhom byte, then, only when data is not null, a short length and that
        // many raw bytes; a 3-byte array gives type, nhom, 3, then the three bytes.
        this.init((byte) 55);

        try {
            this.m.writer().writeByte(type);
            this.m.writer().writeByte(nhom);

            // With null data nothing follows nhom, so no length field is sent at all, which
            // differs from an empty array that sends a length of 0.
            if (data != null) {
                int len = data.length;

                this.m.writer().writeShort(len);

                // Bytes are written one at a time; len must fit in a short for the length prefix
                // to match the number of bytes that follow.
                for (int i = 0; i < len; i++)
                    this.m.writer().writeByte(data[i]);
            }
        } catch (Exception e) {
        }

        this.send();
    }

    /**
     * Gửi yêu cầu thách đấu với các tham số: do_thao_tac, Name
     * Thách đấu
     */
    public void Thach_Dau(byte do_thao_tac, String Name) {
        // Command 68: the action byte, then the opponent name; doSendThachDau sends the same pair
        // of types under -101.
        this.init((byte) 68);

        try {
            this.m.writer().writeByte(do_thao_tac);
            this.m.writer().writeUTF(Name);
        } catch (Exception e) {
        }

        this.send();
    }

    /**
     * Gửi yêu cầu cập nhật dữ liệu.
     */
    public void UpdateData() {
        this.init((byte) -57);

        try {
            // Sends IndexCharPar as one byte, while login sends the same field as a short.
            this.m.writer().writeByte(GameCanvas.IndexCharPar); // index
        } catch (Exception e) {
        }
        this.send();

    }

    public void Update_Char_Chest(byte type, short id, byte index, short quantity) {

        // Command 65 chest update: type byte, item id short, slot index byte, quantity short.
        this.init((byte) 65);

        try {
            this.m.writer().writeByte(type);
            this.m.writer().writeShort(id);
            this.m.writer().writeByte(index);
            this.m.writer().writeShort(quantity);
        } catch (Exception e) {
        }

        this.send();
    }

    /**
     * Gửi yêu cầu gửi/rút pet cho server
     */
    public void Update_Pet_Container(byte flag, short pet_id, byte index, short item_id) {
        // Logs before sending; this shares command 44 with Update_Pet_Eat, which sends only the
        // first two of these fields.
        mSystem.outz("Send desposit/withdraw pet message");

        this.init((byte) 44); // pet

        try {
            this.m.writer().writeByte(flag);
            this.m.writer().writeShort(pet_id);
            this.m.writer().writeByte(index);
            this.m.writer().writeShort(item_id);
        } catch (Exception e) {
        }

        this.send();
    }

    /**
     * Update Pet Eat
     */
    public void Update_Pet_Eat(byte do_thao_tac, short id_pet) {
        // Short form of command 44: the action byte and the pet id, with no slot or item fields.
        this.init((byte) 44); // pet

        try {
            this.m.writer().writeByte(do_thao_tac);
            this.m.writer().writeShort(id_pet);
        } catch (Exception e) {
        }

        this.send();

        // The log runs after send, so it only marks a request that has already been handed to
        // send.
        mSystem.outz("cho an pet");
    }

    /**
     * Sử dụng vật phẩm
     */
    public void Use_Item(byte type, byte index) {
        // Command 11: item type, then inventory index, both bytes.
        this.init((byte) 11);

        try {
            this.m.writer().writeByte(type);
            this.m.writer().writeByte(index);
        } catch (Exception e) {
        }

        this.send();
    }

    /**
     * Sử dụng bình thuốc
     */
    public void Use_Potion(short index) {
        // The potion index is a short here, unlike the byte index in Use_Item.
        this.init((byte) 32);

        try {
            this.m.writer().writeShort(index);
        } catch (Exception e) {
        }

        this.send();
    }

    public void arena(byte type) {
        // Arena request carrying only the type byte.
        this.init((byte) 37);

        try {
            this.m.writer().writeByte(type);
        } catch (Exception ex) {
        }

        this.send();
    }

    public void buy_item(byte type, short id, short quantity) {

        // Command 24 purchase: type byte, item id short, quantity short.
        this.init((byte) 24);

        try {
            this.m.writer().writeByte(type);
            this.m.writer().writeShort(id);
            this.m.writer().writeShort(quantity);
        } catch (Exception e) {
        }

        this.send();

    }

    public void char_info(short ids) {
        // Command 5 asks about a character by its short id.
        this.init((byte) 5);

        try {
            this.m.writer().writeShort(ids);
        } catch (Exception e) {
        }

        this.send();
    }

    public void chatPopup(String chatPopup_msg) {

        // Null, empty or whitespace-only messages are dropped before anything is written, so no
        // empty command 27 is built.
        if (chatPopup_msg == null || chatPopup_msg.trim().length() == 0)
            return;

        init((byte) 27);

        try {
            m.writer().writeUTF(chatPopup_msg);
        } catch (Exception e) {
        }

        send();

        // After sending, the message is added to the local chat log under the player's name so it
        // shows on this client; this reads GameScreen_2.player, which must be set by then.
        GameCanvas.msgchat.addNewChat(T.tinden,
                GameScreen_2.player.name + ": ",
                chatPopup_msg,
                (byte) 1,
                false);
    }

    public void chatTab(String playerName, String msg) {

        // A null in either argument cancels the call before init, so no partial private message is
        // built.
        if (playerName == null || msg == null) {
            return;
        }

        init((byte) 34);

        try {
            m.writer().writeUTF(playerName);
            m.writer().writeUTF(msg);
        } catch (Exception e) {
        }

        send();

    }

    public void chat_npc(byte chat_npc) {
        // Command 60 with the single chat_npc byte.
        this.init((byte) 60);
        try {
            this.m.writer().writeByte(chat_npc);
        } catch (Exception e) {
        }

        this.send();
    }

    public void create_char(byte flag, String name, byte head, byte hair, byte sex, byte color) {

        // Payload is the flag byte and the name, then the head, hair and sex bytes.
        this.init((byte) 14);

        try {
            this.m.writer().writeByte(flag);
            this.m.writer().writeUTF(name);
            this.m.writer().writeByte(head);
            this.m.writer().writeByte(hair);
            this.m.writer().writeByte(sex);

        } catch (Exception e) {
        }

        this.send();
    }

    public void delete_Item(byte type, short id, byte info) {

        // Command 18: type byte, item id short, info byte.
        this.init((byte) 18);

        try {
            this.m.writer().writeByte(type);
            this.m.writer().writeShort(id);
            this.m.writer().writeByte(info);
        } catch (Exception e) {
        }

        this.send();
    }

    public void dialog_Server(short id, byte nCmd, byte idItem) {
        // Command -32: dialog id short, nCmd byte, idItem byte.
        this.init((byte) -32);

        try {
            this.m.writer().writeShort(id);
            this.m.writer().writeByte(nCmd);
            this.m.writer().writeByte(idItem);
        } catch (Exception e) {
        }

        this.send();
    }

    public void doNapple(byte doo, String orderID, String token) {
        // Command -109: the doo byte, then orderID and token as UTF strings.
        this.init((byte) -109);

        try {
            this.m.writer().writeByte(doo);
            this.m.writer().writeUTF(orderID);
            this.m.writer().writeUTF(token);
        } catch (Exception e) {
        }

        this.send();
    }

    public void doPaymentNokia(String orderID) {
        // Command -76 carries only the order id string.
        this.init((byte) -76);

        try {
            this.m.writer().writeUTF(orderID);
        } catch (Exception e) {
        }

        this.send();
    }

    public void doSendNewInapp(String app_id, String DataSignature, String Kind) {

        // Command -75: app_id, DataSignature and Kind as three UTF strings, in that order.
        this.init((byte) -75);

        try {
            this.m.writer().writeUTF(app_id);
            this.m.writer().writeUTF(DataSignature);
            this.m.writer().writeUTF(Kind);
        } catch (Exception e) {
        }

        this.send();
    }

    public void doSendThachDau(byte doo, String namePlz) {
        // Command -101: the doo byte and the target name.
        this.init((byte) -101);

        try {
            this.m.writer().writeByte(doo);
            this.m.writer().writeUTF(namePlz);
        } catch (Exception e) {
        }

        this.send();

    }

    /**
     * Gửi dử liệu nguyên liệu nâng cấp cho server
     */
    public void doUseMaterial(short itemID) {
        // Counterpart of RequestMaterialTemplate, sending the item id as a short under -107.
        this.init((byte) -107);

        try {
            this.m.writer().writeShort(itemID);
        } catch (Exception e) {
        }

        this.send();
    }

    /**
     * Tiến hành chức năng mua bán
     */
    public void do_Buy_Sell_Item(int doo, mVector test, String id, short id_item, int quantity, byte Recycle_nhom) {
        this.init((byte) -102);

        try {
            this.m.writer().writeByte(doo);

            switch (doo) {
                case 0:
                    // Case 0 writes the entry count, then for each item its id short, price int,
                    // quantity short and category byte, and finally the id string.
                    this.m.writer().writeByte(test.size());
                    for (int i = 0; i < test.size(); i++) {
                        item_sell item_sell = (item_sell) test.elementAt(i);
                        if (item_sell != null) {
                            this.m.writer().writeShort(item_sell.id);
                            this.m.writer().writeInt(item_sell.price);
                            this.m.writer().writeShort(item_sell.soluuong);
                            this.m.writer().writeByte(item_sell.cat);
                        }
                    }
                    this.m.writer().writeUTF(id);
                    break;

                case 1:
                    this.m.writer().writeShort(id_item);
                    break;

                case 2:
                    // Case 2 puts quantity before id_item, while case 5 puts id_item first; in
                    // both, the int quantity is passed to writeShort.
                    this.m.writer().writeShort(quantity);
                    this.m.writer().writeShort(id_item);
                    this.m.writer().writeByte(Recycle_nhom);
                    break;

                case 5:
                    this.m.writer().writeShort(id_item);
                    this.m.writer().writeShort(quantity);
                    break;
            }

            // Only sent when the whole message was written
            this.send();
        } catch (Exception e) {
        }
    }

    /**
     * Sử dụng kỹ năng
     */
    public void fire_Pk(mVector selectEntityIds, byte selectId) {

        // Command 6: the skill id byte, the target count byte, then each target's ID as a short,
        // the same layout fire_monster sends under 9.
        this.init((byte) 6);

        try {
            this.m.writer().writeByte(selectId);
            this.m.writer().writeByte(selectEntityIds.size());
            for (int i = 0; i < selectEntityIds.size(); i++) {
                Object_Effect_Skill effSkill = (Object_Effect_Skill) selectEntityIds.elementAt(i);
                this.m.writer().writeShort(effSkill.ID);
            }

        } catch (Exception e) {
        }

        this.send();
    }

    /**
     * Sử dụng kỹ năng
     */
    public void fire_monster(mVector selectEntityIds, byte selectId) {

        this.init((byte) 9);

        try {
            // Prints the skill id for tracing before any field is written.
            mSystem.println("id skill " + selectId);
            this.m.writer().writeByte(selectId);
            this.m.writer().writeByte(selectEntityIds.size());
            for (int i = 0; i < selectEntityIds.size(); i++) {
                Object_Effect_Skill effSkill = (Object_Effect_Skill) selectEntityIds.elementAt(i);
                this.m.writer().writeShort(effSkill.ID);
            }

            // The attack timing is set through ListSkill.doSetTimeAtt only after all targets were
            // written; if a write throws, this call is skipped but send still runs.
            ListSkill.doSetTimeAtt();

        } catch (Exception e) {
        }

        this.send();
    }

    public void getItemTem(short id) {
        // Command 28: item template id as a short.
        this.init((byte) 28);

        try {
            this.m.writer().writeShort(id);

        } catch (Exception e) {
        }

        this.send();
    }

    public void getlist_from_npc(byte type) {

        // Command 23 asks for an NPC list selected by the type byte.
        this.init((byte) 23);

        try {
            this.m.writer().writeByte(type);
        } catch (Exception e) {
        }

        this.send();
    }

    public void gohome(byte id) {
        // Command 31 with one id byte.
        this.init((byte) 31);

        try {
            this.m.writer().writeByte(id);
        } catch (Exception e) {
        }

        this.send();
    }

    public void gop_Xu_Luong_Clan(byte type, int sotien) {
        // Clan contribution under 69: the type byte, then the amount as a 32-bit int.
        this.init((byte) 69);
        try {
            this.m.writer().writeByte(type);
            this.m.writer().writeInt(sotien);
        } catch (Exception e) {
        }
        this.send();
    }

    public void infoTranpost() {
    }

    public void info_Mem_Clan(byte type, String name) {
        // Under 69: the type byte, then the member name.
        this.init((byte) 69);

        try {
            this.m.writer().writeByte(type); // info mem
            this.m.writer().writeUTF(name);
        } catch (Exception e) {
        }

        this.send();
    }

    public void load_image(short id) {

        // Command -51 requests an image by short id.
        this.init((byte) -51);

        try {

            this.m.writer().writeShort(id);

        } catch (Exception e) {
        }

        this.send();
    }

    public void load_image_data_auto_eff(short id) {

        // Command -49 with the effect id as a short.
        this.init((byte) -49);

        try {

            this.m.writer().writeShort(id);

        } catch (Exception e) {
        }

        this.send();
    }

    public void load_image_data_part_char(byte type, short id) {

        // Part images are not requested while the character selection screen is current; on that
        // screen the call does nothing.
        if (GameCanvas.currentScreen != GameCanvas.selectChar) {

            this.init((byte) -52);

            try {

                this.m.writer().writeByte(type);
                this.m.writer().writeShort(id);

            } catch (Exception e) {
            }

            this.send();
        }
    }

    public void login(String user, String pass, String device, String cpu, String versionDevice, String model,
            int mSession, byte deviceTouch) {

        // Command 1; the writes below follow a fixed order that the server's login reader depends
        // on.
        init((byte) 1);

        try {
            this.m.writer().writeUTF(user);
            this.m.writer().writeUTF(pass);
            this.m.writer().writeUTF(device);
            this.m.writer().writeUTF(cpu);
            this.m.writer().writeUTF(versionDevice);
            this.m.writer().writeUTF(model);
            // After the six strings come the zoom level and device type bytes, then the session
            // int and the touch flag.
            this.m.writer().writeByte(mGraphics.zoomLevel);
            this.m.writer().writeByte(GameCanvas.device);

            this.m.writer().writeInt(mSession);
            this.m.writer().writeByte(deviceTouch);
            // Qwerty support is sent as 1 or 0.
            this.m.writer().writeByte(TField.isQwerty ? (byte) 1 : 0);
            this.m.writer().writeByte(GameCanvas.IndexRes);
            this.m.writer().writeByte(LoginScreen.indexInfoLogin);
            this.m.writer()
                    .writeByte(
                            GameCanvas.lowGraphic ? (byte) 1
                                    : (byte) 0);
            // The character part index goes out as a short here.
            this.m.writer().writeShort(GameCanvas.IndexCharPar);
            this.m.writer().writeUTF(GameCanvas.stringPackageName);

            // The disconnect and reconnect state in GlobalLogicHandler is reset only after every
            // field above was written; if a write throws first, these flags keep their old values.
            GlobalLogicHandler.isDisConect = false;
            GlobalLogicHandler.timeReconnect = 0;
            GlobalLogicHandler.isMelogin = false;
        } catch (Exception e) {
        }

        this.send();

        // A session of -1 marks a fresh login: the wait dialog shows the login text and countLogin
        // records the start time; any other session value shows the reconnecting text instead.
        if (mSession == -1) {

            GameCanvas.start_Wait_Dialog(T.dangdangnhap, new iCommand(T.close, 7));
            GameCanvas.countLogin = mSystem.currentTimeMillis();

        } else {

            GameCanvas.start_Wait_Dialog(T.dangketnoilai, new iCommand(T.close, 7));

        }

    }

    public void monster_info(short id) {
        // Command 7 asks for monster info by short id.
        this.init((byte) 7);

        try {
            this.m.writer().writeShort(id);

        } catch (Exception e) {
        }

        this.send();
    }

    public void nap_tien(short length, String[] cmd) {
        // Payload is the length short, the string count byte, then each string of cmd; the length
        // argument is sent as given and is not derived from cmd.
        this.init((byte) -53);

        try {
            this.m.writer().writeShort(length);
            this.m.writer().writeByte(cmd.length);

            for (int i = 0; i < cmd.length; i++) {
                this.m.writer().writeUTF(cmd[i]);
            }
        } catch (Exception e) {
        }

        this.send();
    }

    /**
     * Yêu cầu thông tin NPC
     */
    public void new_npc_info(short idNPC) {

        // Command -44 asks for NPC info by short id.
        this.init((byte) -44);

        try {
            this.m.writer().writeShort(idNPC);
        } catch (Exception e) {
        }

        this.send();
    }

    public void player_move(short x, short y) {

        // Command 4 carries the new position as two shorts, x first.
        this.init((byte) 4);

        try {
            this.m.writer().writeShort(x);
            this.m.writer().writeShort(y);
        } catch (Exception e) {
        }

        this.send();
    }

    public void quest(short quest, byte step, byte action) {

        // The wire order is quest, action, step, which differs from the parameter order quest,
        // step, action.
        this.init((byte) 52);

        try {
            this.m.writer().writeShort(quest);
            this.m.writer().writeByte(action);
            this.m.writer().writeByte(step);
        } catch (Exception e) {
        }

        this.send();

        // After sending, tutorial progress moves on: the first matching range bumps Next and saves
        // the step, the second closes the open dialog, clears help.p and moves to the next step;
        // only the first branch whose test is true runs.
        if (GameScreen_2.help.setStep_Next(0, -5)) {

            GameScreen_2.help.Next++;
            GameScreen_2.help.SaveStep((byte) 0, (byte) 0);
            GameScreen_2.help.setNext();

        } else if (GameScreen_2.help.setStep_Next(8, 10)) {

            GameCanvas.end_Dialog();

            GameScreen_2.help.p = null;
            GameScreen_2.help.NextStep();
            GameScreen_2.help.setNext();

            GameScreen_2.help.SaveStep();

        }
    }

    public void requestInapPurchare(byte type, String marketKeyItem, byte index) {

        // Command -93: type byte, market key string, index byte.
        this.init((byte) -93);
        try {

            this.m.writer().writeByte(type);
            this.m.writer().writeUTF(marketKeyItem);
            this.m.writer().writeByte(index);

        } catch (Exception e) {
        }

        this.send();
    }

    public void request_LotteryItems(byte type, byte id) {

        // Shares -91 with DoKhacItem; types 1 and 2 append the id byte, and other types send the
        // type byte alone.
        this.init((byte) -91);

        try {
            m.writer().writeByte(type);

            if (type == 1) {
                m.writer().writeByte(id);
            } else if (type == 2) {
                m.writer().writeByte(id);
            }
        } catch (Exception e) {
        }

        send();
    }

    public void select_char(byte index, int charID) {
        // Command 13: slot index byte, then the character id as an int.
        this.init((byte) 13);

        try {
            this.m.writer().writeByte(index);
            this.m.writer().writeInt(charID);
        } catch (Exception e) {
        }

        this.send();
        // A wait dialog with a null command opens right after the request is sent.
        GameCanvas.start_Wait_Dialog(
                T.pleaseWait,
                null);
    }

    public void sendMoreServerInfo(short key, short valueLen, mVector vec) {
        init((byte) -31);

        try {
            m.writer().writeShort(key);
            m.writer().writeShort(valueLen);

            // The count is cast to byte, so the loop and the count sent match the vector size only
            // while it stays within 0 to 127; 3 entries give count 3 followed by three strings.
            byte lenInfo = (byte) vec.size();
            m.writer().writeByte(lenInfo); // len Arr

            for (int i = 0; i < lenInfo; i++) {
                // Elements must be Strings; anything else throws, the stack trace is printed, and
                // send still runs with the strings written so far.
                String tmp = (String) vec.elementAt(i);
                m.writer().writeUTF(tmp);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        send();
    }

    public void sendMoreServerInfo(short key, short valueLen, String[] vec) {
        init((byte) -31);

        try {
            m.writer().writeShort(key);
            m.writer().writeShort(valueLen);

            // Array form of the same -31 message, with the identical layout and the same byte-cast
            // limit on the count.
            byte lenInfo = (byte) vec.length;
            m.writer().writeByte(lenInfo); // len Arr

            for (int i = 0; i < lenInfo; i++) {
                m.writer().writeUTF(vec[i]);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        send();
    }

    public void send_cmd_server(byte cmd) {
        // Sends a bare command code with no payload, for requests that need no arguments.
        this.init(cmd);
        this.send();
    }

    public void set_Page(byte newPage) {
        // Command 56 with the new page byte.
        this.init((byte) 56);

        try {
            this.m.writer().writeByte(newPage);
        } catch (Exception e) {
        }

        this.send();
    }

    public void set_Pk(byte type_pk) {
        // Command 42 with the single type_pk byte.
        this.init((byte) 42);

        try {
            this.m.writer().writeByte(type_pk);

        } catch (Exception e) {
        }

        this.send();
    }

    public void useMount(byte index) {

        // Command -97 with a mount index byte.
        this.init((byte) -97);

        try {

            this.m.writer().writeByte(index);

        } catch (Exception ex) {

        }

        this.send();
    }

    public void useShip(byte cmd) {

        // Command -98 with one cmd byte and nothing after it.
        this.init((byte) -98);

        try {

            this.m.writer().writeByte(cmd);

        } catch (Exception ex) {

        }

        this.send();
    }
}
