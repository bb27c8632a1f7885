/*
 * Collects the program's text strings as public static fields of T and gives them their values in
 * one long pass inside T's no-argument constructor. Scalar fields hold single labels, prompts and
 * messages, and many are shaped for concatenation: some end in ': ' or a space, some begin with a
 * space, and a few are padded on both sides so they can sit between two joined values. Array
 * fields are lists read by index. The two jagged tables mHelp and mHelpPoint are built with
 * matching row counts and row lengths, so one pair of indices addresses both.
 */
package Model;

/**
 * Every field is static and none is final, so the class acts as one process-wide table. An
 * instance carries no state of its own, any code can reassign a field at any time, and a later new
 * T() writes the constructor's values back over such changes.
 */
public class T {
    /**
     * None of the fields has an initializer, so this one holds null until the constructor runs.
     * String concatenation turns that null into the four letters null, while calling a method on
     * it, such as length(), throws NullPointerException.
     */
    public static String Area;
    public static String DucLo;
    public static String HotLine;
    public static String LVyeucau;
    public static String Logifail;
    public static String Lv;
    public static String Lvsudung;
    public static String NghiBan;
    public static String Ring;
    public static String SetMusic;
    public static String TchangSv;
    public static String TimeThachDau;
    public static String Tips;
    public static String TisNguaNau;
    public static String TuseNgua;
    public static String YOUNEED;
    public static String about;
    public static String active;
    public static String addFriend;
    public static String addmemclan;
    public static String again;
    public static String annguoichoi;
    public static String aptrung;
    public static String auto;
    public static String autoBuff;
    public static String autoFire;
    public static String autoHP;
    public static String autoItem;
    public static String back;
    public static String backBattlefield;
    public static String banhettrang;
    public static String banhetxanh;
    public static String bankhongconclan;
    public static String banmuongiaodich;
    public static String banthan;
    public static String bathieuung;
    public static String beginChat;
    public static String bieutuong;
    public static String boitemreplace;
    public static String bongoc;
    public static String bonguyenlieu;
    public static String bovao;
    public static String bovatphamvao;
    public static String buff;
    public static String buy;
    public static String buySell;
    public static String can_not_move;
    public static String cancel;
    public static String capdochuadu;
    public static String catvao;
    public static String cauhinhthap;
    public static String change;
    public static String changeArea;
    public static String changeScrennSmall;
    public static String changeSizeScreen;
    public static String chapnhan;
    public static String chapnhanketban;
    public static String chat;
    public static String chatParty;
    public static String chattoanbang;
    public static String chest;
    public static String chimang;
    public static String chiphi;
    public static String choan;
    public static String choi;
    public static String choi_daco_TK;
    public static String choimoi;
    public static String choitiep;
    public static String chonlai;
    public static String chonsv;
    public static String chuaboduclo;
    public static String chuaboitem;
    public static String chuahoc;
    public static String chuakhauhieu;
    public static String chuanhapmk;
    public static String chuanhapsdt;
    public static String chucnang;
    public static String chucvu;
    public static String chuyensang;
    public static String chuyentien;
    public static String clan;
    public static String clearData;
    public static String close;
    public static String coin;
    public static String cong;
    public static String cong1diem;
    public static String cong1kynang;
    public static String congdiem;
    public static String contentclan;
    public static String create;
    public static String createChar;
    public static String daco_TK;
    public static String dacotaikhoan;
    public static String dagoidangky;
    public static String dangdangnhap;
    public static String dangdungtocnay;
    public static String dangketnoilai;
    public static String danglaydulieu;
    public static String dapbangxu;
    public static String dapdo;
    public static String dapnhanh;
    public static String dasohuu;
    public static String daugia;
    public static String dcchimang;
    public static String dcxuyengiap;
    public static String del;
    public static String delMess;
    public static String delTabChat;
    public static String delay;
    public static String deleteFriend;
    public static String diemcongvao;
    public static String diemkynang;
    public static String diemtiemnang;
    public static String disconnect;
    public static String dochuyen;
    public static String doiNoiquy;
    public static String doiSlogan;
    public static String doi_TK_khac;
    public static String doithongbao;
    public static String donggopclan;
    public static String donhan;
    public static String dosat;
    public static String dotrang;
    public static String download;
    public static String doxanh;
    public static String dungitem;
    public static String email;
    public static String emailkhople;
    public static String endHelp;
    public static String equip;
    public static String exit;
    public static String farfocus;
    public static String friend;
    public static String fullBuySell;
    public static String fullInven;
    public static String gem;
    public static String giaitannhom;
    public static String gianHang;
    public static String gianhap;
    public static String giaodichthanhcong;
    public static String giaotiep;
    public static String giatrinhapsai;
    public static String giet;
    public static String gop;
    public static String hang;
    public static String hay;
    public static String help;
    public static String helpCapchar;
    public static String[] helpMenu;
    public static String hetNgoc;
    public static String hetlannap;
    public static String hide;
    public static String hidefull;
    public static String hiennguoichoi;
    public static String hieuung;
    public static String hoac;
    public static String hoanthanh;
    public static String hoiBuy;
    public static String hoiDelItem;
    public static String hoiFrist;
    public static String hoiTaoCanh;
    public static String hoiannguoichoi;
    public static String hoibatdosat;
    public static String hoichoniconclan;
    public static String hoichuyendo;
    public static String hoidapxuluong;
    public static String hoidaugia;
    public static String hoigiaodich;
    public static String hoihelp;
    public static String hoihienguoichoi;
    public static String hoihuyQuest;
    public static String hoilapnhom;
    public static String hoinangcapcanh;
    public static String hoiroiClan;
    public static String hoisell;
    public static String hoisinh;
    public static String hoithachdau;
    public static String hoithoat;
    public static String hoivaonhom;
    public static String hopNguyenLieu;
    public static String hopThanh;
    public static String hopngoc;
    public static String hoprac;
    public static String hotKey;
    public static String hut;
    public static String huygiaodich;
    public static String iconclan;
    public static String info;
    public static String infoArena;
    public static String[] info_Quayso;
    public static String invite;
    public static String item;
    public static String kenhthegioi;
    public static String kethu;
    public static String keypad;
    public static String khac;
    public static String khacclass;
    public static String khamNgoc;
    public static String khangtatcast;
    public static String khoa;
    public static String khongbothem;
    public static String khongcongua;
    public static String khongconhiemvu;
    public static String khongcontrang;
    public static String khongconxanh;
    public static String khongcovatphanphuhop;
    public static String khongganmauvaophimnay;
    public static String khongthecong;
    public static String khongthedung;
    public static String khongthegiaodich;
    public static String khongthetraodoi;
    public static String khuvuc;
    public static String kiemtralai;
    public static String kynang;
    public static String kynangchuass;
    public static String la;
    public static String lapnhom;
    public static String layra;
    public static String leave;
    public static String leftRing;
    public static String level;
    public static String lienhe;
    public static String listFriend;
    public static String listParty;
    public static String[] list_sv;
    public static String listnull;
    public static String listserver;
    public static String lockMap;
    public static String login;
    public static String logout;
    public static String loimoiParty;
    public static String loimoigiaodich;
    public static String loimoikb;
    public static String loimoithachdau;
    public static String loimoivaoclan;
    public static String lostMana;
    public static String[] mAuto;
    public static String[] mAutoItem;
    public static String[] mChucVuClan;
    public static String[] mClass;
    public static String[] mColorPk;
    /**
     * A jagged two-dimensional array: after construction its rows have different lengths, so a
     * loop over a row must take its bound from that row's own length, not from the other row or a
     * fixed width.
     */
    public static String[][] mCreateChar_EYE_FACE;
    /**
     * After construction this is two rows of two entries each, so indices run from 0 to 1 in both
     * dimensions.
     */
    public static String[][] mCreateChar_HAIR;
    /**
     * Its rows are arrays of different lengths, so code stepping through a row has to stop at that
     * row's own length; reading past the end of a short row throws ArrayIndexOutOfBoundsException.
     */
    public static String[][] mHelp;
    /**
     * Built to mirror mHelp position for position, so an index pair that is valid in one is valid
     * in the other; adding or removing an entry in only one of the two breaks that match.
     */
    public static String[][] mHelpPoint;
    public static String[] mKyNang;
    public static String[] mKynangPet;
    public static String[] mQuest;
    public static String[] mQuickChat;
    public static String[] mTips;
    public static String[] mUtien;
    /**
     * Another jagged table whose rows differ in length, so the highest valid column index depends
     * on which row is read.
     */
    public static String[][] mValueAutoItem;
    public static String[] mVolume;
    public static String mainCancle;
    public static String mainLeave;
    public static String mainQuest;
    /**
     * After construction this holds 92 names at indices 0 to 91; an index of 92 or more, or a
     * negative one, throws ArrayIndexOutOfBoundsException rather than returning a default.
     */
    public static String[] mapName;
    public static String mau;
    public static String maychu;
    public static String members;
    public static String menu;
    public static String menuChinh;
    public static String mevent;
    public static String[] mhang;
    public static String minimap;
    public static String minutes;
    public static String moiParty;
    public static String moikhoinhom;
    public static String moinguoi;
    public static String moiroiclan;
    public static String moivaoParty;
    public static String moivaoclan;
    public static String moly;
    public static String muaNhieu;
    public static String mucdohoanthanh;
    public static String muonvelang;
    public static String myseft;
    public static String nameMin6char;
    public static String namePlayer;
    public static String namenaptien;
    public static String nangcap;
    public static String nangcapyeucau;
    public static String nangluong;
    public static String naptien;
    public static String nedon;
    public static String newParty;
    public static String newPlayer;
    public static String next;
    public static String nguyenlieu;
    public static String nhan;
    public static String nhanNv;
    public static String nhanban;
    public static String nhandc;
    public static String nhanvat;
    public static String nhapSlogan;
    public static String nhapgiaban;
    public static String nhapnoidung;
    public static String nhapsai;
    public static String nhapsdt;
    public static String nhapsodiem;
    public static String nhapsoluongcancat;
    public static String nhapsoluongcanlay;
    public static String nhapsoluongcanmua;
    public static String nhapsoluongmuongop;
    public static String nhapsotien;
    public static String nhapsoxumuongop;
    public static String nhaptaikhoan;
    public static String nhapthongtindoi;
    public static String nhat;
    public static String nhatdcvatpham;
    public static String nhohonhoacbang;
    public static String no;
    public static String noEvent;
    public static String noMessage;
    public static String noParty;
    public static String noichuyen;
    public static String noidungnhusau;
    public static String noiquy;
    public static String nokiaprivacy;
    public static String normalScreen;
    public static String nullFriend;
    public static String nullParty;
    public static String nulluserpass;
    public static String numberHotLine;
    public static String off;
    public static String oldPlayer;
    public static String on;
    public static String oso;
    public static String party;
    public static String passive;
    public static String password;
    public static String phamvi;
    public static String phamvilan;
    public static String phandon;
    public static String phansatthuong;
    public static String phi;
    public static String phim;
    public static String phonghacap;
    public static String phongthu;
    public static String pleaseWait;
    public static String plusnhanduoc;
    public static String price;
    public static String qua;
    public static String quaylai;
    public static String quenpass;
    public static String quest;
    public static String questitem;
    public static String quyngoc;
    public static String quyxu;
    public static String read;
    public static String register;
    public static String remember;
    public static String replace;
    public static String rightRing;
    public static String roiclan;
    public static String roikhoinhom;
    public static String satthuongbang;
    public static String satthuongdien;
    public static String satthuongdoc;
    public static String satthuonglua;
    public static String satthuongvatly;
    public static String sdt;
    public static String sdtkhople;
    public static String select;
    public static String sell;
    public static String sellmore;
    public static String server;
    public static String setKey;
    public static String setPk;
    public static String setPoint;
    public static String setting;
    public static String showAuto;
    public static String slogan;
    public static String soluong;
    public static String somuctieu;
    public static String speedUp;
    public static String startdraw;
    public static String[] story;
    public static String strhelp;
    public static String subQuest;
    public static String suckhoe;
    public static String sudungsau;
    public static String tabBangHoi;
    public static String tabThuLinh;
    public static String tabchucnang;
    public static String tabhanhtrang;
    public static String tabhethong;
    public static String tabkynang;
    public static String tabnhiemvu;
    public static String tabthongtin;
    public static String tabtrangbi;
    public static String tacdunglen;
    public static String tancong;
    public static String tanghpdung;
    public static String tangmpdung;
    public static String taoCanh;
    public static String tatcasatthuong;
    public static String tathieuung;
    public static String text2kenhthegioi;
    public static String[] textCreateChar;
    public static String textHoiXuongNgua;
    public static String textXuongNgua;
    public static String textabout1;
    public static String textabout2;
    public static String texthelpRegister;
    public static String textkenhthegioi;
    public static String thachdau;
    public static String thanhcong;
    public static String thanhvien;
    public static String thatbai;
    public static String thoigianaptrung;
    public static String thoigianconlai;
    public static String thongbao;
    public static String thongbaotuserver;
    public static String thulai;
    public static String tilemayman;
    public static String timduongtoilang;
    public static String timebuff;
    public static String timehieuung;
    public static String timeyeucau;
    public static String tinden;
    public static String tinnhan;
    public static String toitruoc;
    public static String touch;
    public static String tra;
    public static String traNv;
    public static String trangbi1;
    public static String trangbi2;
    public static String trochuyen;
    public static String trochuyenvoi;
    public static String trongdoi;
    public static String trora;
    public static String tuchoi;
    public static String tuoi;
    public static String underlevel;
    public static String update;
    public static String updateData;
    public static String updateok;
    public static String use;
    public static String username;
    public static String velang;
    public static String vetruoc;
    public static String view;
    public static String viewMap;
    public static String voigia;
    public static String vuataonhom;
    public static String vucbo;
    public static String waitLogin;
    public static String xacnhan;
    public static String xacnhangiaodich;
    public static String xemdanhsach;
    public static String xincho;
    public static String xinchogiaodich;
    public static String xinvaoclan;
    public static String xuyengiap;
    public static String yes;
    public static String yeucau;
    public static String yeucauketban;
    public static String yeusuckhoe;

    // The texts are filled in when an instance is created.
    public T() {
        // None of these assignments reads another field, so moving one above or below another
        // gives the same final values; what matters is that the constructor has finished before
        // any field is used.
        tathieuung = "T\u1eaft hi\u1ec7u \u1ee9ng";
        // This string and tathieuung above share every character after their first word, so the
        // two differ only in that leading word.
        bathieuung = "B\u1eadt hi\u1ec7u \u1ee9ng";

        khac = "Kh\u00e1c";
        chonsv = "Ch\u1ecdn Khu V\u1ef1c";

        // Each construction builds a new array object, so a reference copied out of list_sv
        // earlier still points at the old array; code that needs the current texts must read the
        // field again rather than keep the array. After construction it has three entries, indices
        // 0 to 2, and the last two are plain ASCII.
        list_sv = new String[]{
                "Th\u1eddi \u0110\u1ea1i Hi\u1ec7p S\u0129",
                "Kasatria",
                "Knight And Magic"
        };

        // thanhcong and thatbai share their first two words and differ only in the last two.
        thanhcong = "C\u01b0\u1eddng h\u00f3a th\u00e0nh c\u00f4ng";
        thatbai = "C\u01b0\u1eddng h\u00f3a th\u1ea5t b\u1ea1i";
        dapnhanh = "C.h\u00f3a nhanh";
        // Ends in a colon and a space, so the value only has to be appended: members + 12 gives
        // the label, then ': ', then 12, with no separator for the caller to add.
        members = "Th\u00e0nh vi\u00ean: ";
        // Ends in a bare space with no colon, so thoigianconlai + 30 puts 30 one space after the
        // label, while members above adds a colon first.
        thoigianconlai = "Th\u1eddi gian c\u00f2n l\u1ea1i ";
        // The list is positional, and its last four entries are plain ASCII whose digits equal
        // their own index: index 88 holds Map 88 and index 91 holds Map 91, which lets the count
        // be checked after an edit. Entries 36 and 46 are the same escape sequence, and so are
        // entries 53, 55, 57 and 59, so a name cannot be turned back into one index. Inserting an
        // entry anywhere shifts every later name to a new index.
        mapName = new String[]{
                "Ng\u00f4i L\u00e0ng Nh\u1ecf",
                "L\u00e0ng S\u00f3i Tr\u1eafng",
                "Khu m\u1ecf",
                "B\u00eca R\u1eebng",
                "Hang L\u1eeda",
                "R\u1eebng \u1ea2o Gi\u00e1c",
                "Khe V\u1ef1c",
                "C\u00e1nh \u0110\u1ed3ng S\u00f3i",
                "Thung L\u0169ng K\u1ef3 B\u00ed",
                "H\u1ed3 K\u00fd \u1ee8c",
                "B\u00e3i \u0110\u1ea5t Tr\u1ed1ng",
                "B\u1edd Bi\u1ec3n",
                "V\u1ef1c \u0110\u00e1",
                "R\u1eb7ng \u0110\u00e1 Ng\u1ea7m",
                "Ngh\u0129a \u0110\u1ecba T\u00e0u \u0110\u1eafm",
                "\u0110\u1ea7m L\u1ea7y",
                "\u0110\u1ec1n C\u1ed5",
                "Hang D\u01a1i",
                "Hang S\u00f3i Qu\u1ef7",
                "C\u1eeda Bi\u1ec3n",
                "Sa M\u1ea1c",
                "\u0110\u1ed3i C\u00e1t",
                "V\u1ef1c L\u00fan",
                "H\u1ed1 T\u1eed Th\u1ea7n",
                "Ngh\u0129a \u0111\u1ecba c\u00e1t",
                "R\u1eebng Ch\u1ebft",
                "Su\u1ed1i Ma",
                "Thung L\u0169ng \u0110\u00e1",
                "Boss Guardian",
                "H\u1ea7m M\u1ed9 T\u1ea7ng 1",
                "H\u1ea7m M\u1ed9 T\u1ea7ng 2",
                "H\u1ea7m M\u1ed9 T\u1ea7ng 3",
                "H\u1ea7m m\u1ed9 qu\u00e1i v\u1eadt",
                "Th\u00e0nh Ph\u1ed1 Kho B\u00e1u",
                "Khu ph\u00eda T\u00e2y",
                "Khu ph\u00eda \u0110\u00f4ng",
                "\u0110\u1ea5u Tr\u01b0\u1eddng",
                "R\u1eebng cao nguy\u00ean",
                "Con \u0111\u01b0\u1eddng hi\u1ec3m tr\u1edf",
                "V\u00e1ch \u0111\u00e1 cheo leo",
                "N\u00fai C\u1ea7u V\u00f2ng",
                "L\u1ed1i l\u00ean Th\u01b0\u1ee3ng gi\u1edbi",
                "\u0110\u00e8o hoang s\u01a1",
                "\u0110\u01b0\u1eddng xu\u1ed1ng l\u00f2ng \u0111\u1ea5t",
                "C\u00e2y c\u1ea7u ma \u00e1m",
                "C\u1ed5ng v\u00e0o H\u1ea1 gi\u1edbi",
                "\u0110\u1ea5u Tr\u01b0\u1eddng",
                "\u0110\u1ed3i x\u00e1c ch\u1ebft",
                "Ng\u00e3 t\u01b0 t\u1eed th\u1ea7n",
                "Ph\u00f3 b\u1ea3n m\u1edbi",
                "Khu v\u01b0\u1eddn",
                "C\u1ed5ng thi\u00ean \u0111\u00e0ng",
                "C\u1ed5ng \u0111\u1ecba ng\u1ee5c",
                "Chu\u1ea9n b\u1ecb",
                "L\u00e0ng \u00e1nh s\u00e1ng",
                "Chu\u1ea9n b\u1ecb",
                "L\u00e0ng gi\u00f3",
                "Chu\u1ea9n b\u1ecb",
                "L\u00e0ng s\u00e9t",
                "Chu\u1ea9n b\u1ecb",
                "L\u00e0ng l\u1eeda",
                "Chi\u1ebfn tr\u01b0\u1eddng",
                "\u0110\u1ecba ng\u1ee5c t\u1ea7ng 1",
                "R\u1eebng medusa",
                "R\u1eebng Chimera",
                "R\u1eebng qu\u00e1i v\u1eadt",
                "Th\u00e1c reo",
                "Th\u00e0nh ph\u1ed1 c\u1ea3ng",
                "Khu b\u1edd nam",
                "Khu b\u1edd b\u1eafc",
                "Khu b\u1edd t\u00e2y",
                "R\u1eebng chu\u1ed9t",
                "R\u1eebng hoa \u0111\u1ecf",
                "V\u1ecbnh Caribe",
                "M\u00ea cung",
                "M\u00ea cung t\u1ea7ng 1",
                "M\u00ea cung t\u1ea7ng 2",
                "M\u00ea cung t\u1ea7ng 3",
                "M\u00ea cung t\u1ea7ng 4",
                "M\u00ea cung t\u1ea7ng cu\u1ed1i",
                "Thi \u0111\u1ea5u",
                "",
                "Khu mua b\u00e1n",
                "C\u1eeda \u0111\u00f4ng",
                "C\u1eeda t\u00e2y",
                "C\u1eeda nam",
                "C\u1eeda b\u1eafc",
                "\u0110\u1ea5u tr\u01b0\u1eddng",
                "Map 88",
                "Map 89",
                "Map 90",
                "Map 91"
        };
        hetlannap = "B\u1ea1n \u0111\u00e3 h\u1ebft s\u1ed1 l\u1ea7n n\u1ea1p trong ng\u00e0y";
        hide = "\u1ea8n";
        hidefull = "\u1ea8n to\u00e0n b\u1ed9";

        hiennguoichoi = "Hi\u1ec7n ng\u01b0\u1eddi ch\u01a1i";
        hoihienguoichoi = "B\u1ea1n c\u00f3 mu\u1ed1n hi\u1ec7n nh\u1eefng ng\u01b0\u1eddi ch\u01a1i kh\u00e1c";
        hoiannguoichoi = "B\u1ea1n c\u00f3 mu\u1ed1n \u1ea9n nh\u1eefng ng\u01b0\u1eddi ch\u01a1i kh\u00e1c";
        annguoichoi = "\u1ea8n ng\u01b0\u1eddi ch\u01a1i";

        // The two strings are identical except for their final digit, 1 or 2, which matches the
        // digit at the end of each field's name.
        trangbi1 = "T.B\u1ecb 1";
        trangbi2 = "T.B\u1ecb 2";

        quaylai = "Quay L\u1ea1i";
        hoprac = "T\u1ea1o";
        bonguyenlieu = "Nh\u00e0 ng\u01b0\u01a1i h\u00e3y b\u1ecf nguy\u00ean li\u1ec7u v\u00e0o, ta s\u1ebd gh\u00e9p cho";

        // Seven prefixes at indices 0 to 6, each ending in ': ', so info_Quayso[k] + value reads
        // as a label followed by its value. For example, info_Quayso[3] + 25 puts 25 one space
        // after that label's colon.
        info_Quayso = new String[]{"Th\u1eddi gian ch\u1edd c\u00f2n l\u1ea1i: ", "T\u1ed5ng ti\u1ec1n hi\u1ec7n t\u1ea1i: ", "T\u1ec9 l\u1ec7 chi\u1ebfn th\u1eafng: ", "T\u1ed5ng s\u1ed1 ng\u01b0\u1eddi tham gia: ", "Ng\u01b0\u1eddi v\u1eeba chi\u1ebfn th\u1eafng: ", "S\u1ed1 ti\u1ec1n th\u1eafng: ", "S\u1ed1 ti\u1ec1n \u0111\u1eb7t c\u01b0\u1ee3c: "};
        can_not_move = "B\u1ea1n kh\u00f4ng th\u1ec3 di chuy\u1ec3n khi \u0111ang b\u00e1n h\u00e0ng, B\u1ea1n c\u00f3 mu\u1ed1n ngh\u1ec9 b\u00e1n kh\u00f4ng";
        nhapSlogan = "Nh\u1eadp t\u00ean c\u1eeda h\u00e0ng";
        hoanthanh = "Ho\u00e0n Th\u00e0nh";
        nhapsai = "Nh\u1eadp sai vui l\u00f2ng nh\u1eadp l\u1ea1i";
        // Ends in ': ', so text appended here follows the colon after one space.
        hoidaugia = "B\u1ea1n c\u00f3 mu\u1ed1n b\u00e1n: ";
        nhapgiaban = "Nh\u1eadp gi\u00e1 b\u00e1n";
        daugia = "B\u00e1n";
        gianHang = "Gian H\u00e0ng";
        NghiBan = "Ngh\u1ec9 B\u00e1n";
        numberHotLine = "";
        HotLine = "";
        // Ends in ': ', as does backBattlefield further down, so a value appended to either string
        // is set off from the label by one space.
        TimeThachDau = "Th\u00e1ch \u0111\u1ea5u b\u1eaft \u0111\u1ea7u sau: ";
        chuaboduclo = "H\u00e3y b\u1ecf b\u00f9a huy\u1ec1n b\u00ed v\u00e0 v\u1eadt ph\u1ea9m c\u1ee7a nh\u00e0 ng\u01b0\u01a1i v\u00e0o r\u1ed3i ta s\u1ebd \u0111\u1ee5c l\u1ed7 cho.";
        DucLo = "\u0110\u1ee5c l\u1ed7";
        muaNhieu = "Mua Nhi\u1ec1u";

        bongoc = "Nh\u00e0 ng\u01b0\u01a1i h\u00e3y b\u1ecf ng\u1ecdc v\u00e0o, ta s\u1ebd gh\u00e9p ng\u1ecdc cho";
        hopngoc = "H\u1ee3p ng\u1ecdc";
        hetNgoc = "Nh\u00e0 ng\u01b0\u01a1i \u0111\u00e3 h\u1ebft ng\u1ecdc lo\u1ea1i n\u00e0y r\u1ed3i, h\u00e3y ra ngo\u00e0i \u0111\u00e1nh qu\u00e1i \u0111\u1ec3 thu th\u1eadp r\u1ed3i mang v\u1ec1 \u0111\u00e2y cho ta";
        khongbothem = "Kh\u00f4ng th\u1ec3 b\u1ecf th\u00eam";

        chuaboitem = "Nh\u00e0 ng\u01b0\u01a1i h\u00e3y b\u1ecf v\u0169 kh\u00ed v\u00e0 ng\u1ecdc v\u00e0o ta s\u1ebd kh\u1ea3m cho.";
        bovao = "B\u1ecf v\u00e0o";
        khamNgoc = "Kh\u1ea3m Ng\u1ecdc";
        khongcongua = "B\u1ea1n kh\u00f4ng th\u00fa c\u01b0\u1ee1i trong h\u00e0nh trang.";
        Logifail = "K\u1ebft n\u1ed1i th\u1ea5t b\u1ea1i, vui l\u00f2ng ki\u1ec3m tra l\u1ea1i \u0111\u01b0\u1eddng truy\u1ec1n.";

        // Holds the plain ASCII word Tips followed by ': '. It is a separate field from the mTips
        // array assigned next, and the constructor does not combine the two.
        Tips = "Tips: ";
        // Thirteen entries, indices 0 to 12. Code that chooses an entry should bound the index by
        // mTips.length, because a hard-coded 13 goes stale as soon as an entry is added or
        // removed.
        mTips = new String[]{
                "Nh\u1ea5n gi\u1eef n\u00fat chat 2s s\u1ebd b\u1eadt khung chat nhanh.",
                "Th\u00f9ng may m\u1eafn xu\u1ea5t hi\u1ec7n m\u1ed7i gi\u1edd ng\u1eabu nhi\u00ean c\u00e1c b\u1ea3n \u0111\u1ed3.",
                "M\u1ed9t bang h\u1ed9i c\u00f3 th\u1ec3 chi\u1ebfm nhi\u1ec1u m\u1ecf t\u00e0i nguy\u00ean.",
                "S\u0103n qu\u00e1i v\u00e0 th\u00e1ch \u0111\u1ea5u s\u1ebd t\u0103ng \u0111i\u1ec3m danh v\u1ecdng.",
                "\u0110i\u1ec3m danh v\u1ecdng t\u1ee5t gi\u1ea3m n\u1ebfu hi\u1ec7p s\u0129 kh\u00f4ng ho\u1ea1t \u0111\u1ed9ng trong m\u1ed9t th\u1eddi gian.",
                "Ho\u00e0n th\u00e0nh ph\u00f3 b\u1ea3n c\u00f3 th\u1ec3 ki\u1ebfm \u0111\u01b0\u1ee3c tr\u1ee9ng th\u00fa nu\u00f4i.",
                "Ghi danh chi\u1ebfn tr\u01b0\u1eddng v\u1edbi Mr. Ballard \u1edf Hang L\u1eeda.",
                "Boss s\u1ebd t\u00e1i sinh sau 12 ti\u1ebfng t\u00ednh t\u1eeb l\u00fac b\u1ecb \u0111\u00e1nh ch\u1ebft.",
                "C\u01b0\u1eddng h\u00f3a v\u1eadt ph\u1ea9m s\u1ebd ng\u1eabu nhi\u00ean \u0111\u01b0\u1ee3c Kh\u00fac X\u01b0\u01a1ng.",
                "Con Ma s\u1ebd xu\u1ea5t hi\u1ec7n sau khi hi\u1ec7p s\u0129 \u0111\u1ea1t level 20.",
                "S\u1ee9c kh\u1ecfe c\u00f3 th\u1ec3 ph\u1ee5c h\u1ed3i khi \u0111\u1ee9ng y\u00ean ho\u1eb7c d\u00f9ng th\u1ee9c \u0103n.",
                "\u0110\u1ed3ng Tyche hi\u1ec7p s\u0129 s\u1ebd c\u00f3 th\u1ec3 v\u00e0o khu hai gi\u1edd mi\u1ec5n ph\u00ed.",
                "Trong khu 2 gi\u1edd t\u1ec9 l\u1ec7 r\u1edbt \u0111\u1ed3 v\u00e0 kinh nghi\u1ec7m s\u1ebd cao h\u01a1n c\u00e1c khu kh\u00e1c."
        };
        // Eighteen entries, indices 0 to 17. The first is plain ASCII and the rest use escapes;
        // several already end in punctuation, so nothing needs to be appended to finish them.
        mQuickChat = new String[]{
                "muahahaha!!!",
                "\u0110\u1ee3i m\u1ed9t ch\u00fat!",
                "G\u00e0 qu\u00e1!",
                "Pro qu\u00e1!",
                "Lag qu\u00e1!",
                "Party kh\u00f4ng?",
                "Anh em t\u1eadp trung",
                "\u0110i n\u00e0o anh em!",
                "Chi\u1ebfm m\u1ecf th\u00f4i m\u1ecdi ng\u01b0\u1eddi",
                "S\u0103n boss m\u1ecdi ng\u01b0\u1eddi \u01a1i!",
                "\u0110\u1ee9a n\u00e0o d\u00e1m \u0111\u1ed3 s\u00e1t ta!",
                "\u0110\u00f4ng qu\u00e1 v\u1eady",
                "PK kh\u00f4ng th\u1eb1ng kia?",
                "Ai cho v\u00e0o bang v\u1edbi!",
                "Bang tuy\u1ec3n th\u00e0nh vi\u00ean ch\u0103n onl!",
                "\u0110i ng\u1ee7 \u0111i",
                "Nguy hi\u1ec3m ch\u1ea1y l\u1eb9!!!",
                "C\u1ee9u t\u00f4i v\u1edbi HELP!!"
        };
        TchangSv = "B\u1ea1n v\u1eeba chuy\u1ec3n qua Server Vi\u1ec7t Nam, vui l\u00f2ng s\u1eed d\u1ee5ng t\u00e0i kho\u1ea3n kh\u00e1c \u0111\u1ec3 \u0111\u0103ng nh\u1eadp";
        TuseNgua = "Th\u00fa c\u01b0\u1ee1i";
        TisNguaNau = "Xu\u1ed1ng ng\u1ef1a \u0111\u1ec3 t\u1ea5n c\u00f4ng!";
        speedUp = "T\u0103ng t\u1ed1c";
        textXuongNgua = "Xu\u1ed1ng Ng\u1ef1a";
        textHoiXuongNgua = "Ng\u1ef1a s\u1ebd b\u1ecb m\u1ea5t khi xu\u1ed1ng ng\u1ef1a, B\u1ea1n c\u00f3 mu\u1ed1n xu\u1ed1ng ng\u1ef1a kh\u00f4ng ?";
        // Ends in a colon with no space, unlike backBattlefield on the next line, so infoArena + 3
        // puts 3 right against the colon, while backBattlefield + 3 leaves one space.
        infoArena = "Th\u00f4ng tin chi\u1ebfn tr\u01b0\u1eddng:";
        backBattlefield = "Tham gia chi\u1ebfn tr\u01b0\u1eddng sau: ";
        yes = "\u0110\u1ed3ng \u00fd";
        no = "Kh\u00f4ng";

        choimoi = "Ch\u01a1i M\u1edbi";
        choi_daco_TK = "Ch\u01a1i Ti\u1ebfp";
        daco_TK = "C\u00f3 T\u00e0i Kho\u1ea3n";
        doi_TK_khac = "\u0110\u1ed5i T\u00e0i Kho\u1ea3n";

        // Has no leading space, so a number concatenated in front of it touches the word: 5 +
        // minutes yields the digit 5 directly followed by the text. A separator has to be written
        // explicitly, as in 5 + " " + minutes.
        minutes = "ph\u00fat";

        changeScrennSmall = "M\u00e0n h\u00ecnh nh\u1ecf";
        normalScreen = "M\u00e0n h\u00ecnh l\u1edbn";

        // Ends in a question mark followed by a space, so anything appended to it starts after
        // that space.
        changeSizeScreen = "B\u1ea1n c\u00f3 mu\u1ed1n tho\u00e1t game \u0111\u1ec3 thay \u0111\u1ed5i m\u00e0n h\u00ecnh kh\u00f4ng ? ";

        del = "X\u00f3a";
        username = "T\u00e0i kho\u1ea3n";
        password = "M\u1eadt kh\u1ea9u";
        login = "\u0110\u0103ng nh\u1eadp";
        // Plain ASCII in mixed case. menuChinh further down holds the same four letters in
        // capitals, and the two are independent fields.
        menu = "Menu";
        select = "Ch\u1ecdn";
        close = "\u0110\u00f3ng";
        waitLogin = "\u0110ang \u0111\u0103ng nh\u1eadp vui l\u00f2ng ch\u1edd.";
        nulluserpass = "Vui l\u00f2ng nh\u1eadp t\u00ean v\u00e0 m\u1eadt kh\u1ea9u.";
        next = "Ti\u1ebfp";
        server = "Server";
        // Holds exactly the same text as hoprac, which is assigned earlier. The two are separate
        // fields, so editing one leaves the other unchanged.
        create = "T\u1ea1o";
        // Ends in ': ', so level + 10 yields the label, a colon, a space and 10. Compare Lv on the
        // next line.
        level = "C\u1ea5p: ";
        // Plain ASCII with no trailing space or colon, so Lv + 10 yields Lv10, with the number
        // touching the letters. LVyeucau, which also starts with Lv, ends in ': ' instead.
        Lv = "Lv";
        namePlayer = "T\u00ean nh\u00e2n v\u1eadt";
        nameMin6char = "T\u00ean nh\u00e2n v\u1eadt ph\u1ea3i d\u00e0i h\u01a1n 5 k\u00fd t\u1ef1.";
        back = "Tr\u1edf v\u1ec1";
        remember = "Nh\u1edb m\u1eadt kh\u1ea9u";
        hotKey = "Ph\u00edm t\u1eaft";
        congdiem = "C\u1ed9ng \u0111i\u1ec3m";
        // Ends in a space, so phim + 5 places 5 one space after the label.
        phim = "Ph\u00edm ";
        giaotiep = "Giao ti\u1ebfp";
        createChar = "T\u1ea1o m\u1edbi";
        buy = "Mua";
        // This label and the two that follow end in ': ', ready for a value to be appended.
        diemtiemnang = "\u0110i\u1ec3m ti\u1ec1m n\u0103ng: ";
        diemkynang = "\u0110i\u1ec3m k\u1ef9 n\u0103ng: ";
        nhanvat = "Nh\u00e2n v\u1eadt: ";
        // Ends in a colon without a following space, as does subQuest on the next line, so
        // anything appended starts immediately after the colon.
        mainQuest = "Nhi\u1ec7m v\u1ee5 ch\u00ednh:";
        subQuest = "Nhi\u1ec7m v\u1ee5 ph\u1ee5:";
        viewMap = "B\u1ea3n \u0111\u1ed3";
        nhan = "Nh\u1eadn";
        tra = "Ho\u00e0n th\u00e0nh";
        cancel = "H\u1ee7y";
        quest = "Nhi\u1ec7m v\u1ee5";
        chat = "Chat";
        noMessage = "B\u1ea1n kh\u00f4ng c\u00f3 tin nh\u1eafn";
        delTabChat = "\u0110\u00f3ng tab n\u00e0y";
        read = "\u0110\u1ecdc";
        view = "Xem";
        change = "Thay \u0111\u1ed5i";
        equip = "Trang b\u1ecb";
        // Same text as congdiem, assigned earlier. The two fields are independent and must be
        // edited separately if both are to change.
        setPoint = "C\u1ed9ng \u0111i\u1ec3m";
        cong = "C\u1ed9ng";
        danglaydulieu = "\u0110ang l\u1ea5y d\u1eef li\u1ec7u";
        // This prompt and the hoiBuy and hoiDelItem prompts below end in a space and carry no
        // closing punctuation. Whatever completes the sentence, including any final mark, has to
        // come from the text appended after them.
        hoihuyQuest = "B\u1ea1n c\u00f3 mu\u1ed1n h\u1ee7y nhi\u1ec7m v\u1ee5 ";
        hoiBuy = "B\u1ea1n mu\u1ed1n mua ";
        pleaseWait = "Vui l\u00f2ng ch\u1edd.";
        leftRing = "Nh\u1eabn tr\u00e1i";
        rightRing = "Nh\u1eabn ph\u1ea3i";
        hoiDelItem = "B\u1ea1n mu\u1ed1n b\u1ecf ";
        // Ends in a colon with no space after it, so an appended number sits directly against the
        // colon.
        nhapsoluongcanmua = "Nh\u1eadp s\u1ed1 l\u01b0\u1ee3ng c\u1ea7n mua:";
        khongcovatphanphuhop = "h\u00e0nh trang kh\u00f4ng c\u00f3 v\u1eadt ph\u1ea9m ph\u00f9 h\u1ee3p.";
        // cong1diem and nhapsodiem on the next line both end in a space, so a value appended to
        // either one starts after one space.
        cong1diem = "B\u1ea1n mu\u1ed1n c\u00f4ng 1 \u0111i\u1ec3m v\u00e0o ";
        nhapsodiem = "Nh\u1eadp v\u00e0o s\u1ed1 \u0111i\u1ec3m b\u1ea1n mu\u1ed1n c\u1ed9ng v\u00e0o ";
        nhohonhoacbang = " (nh\u1ecf h\u01a1n ho\u1eb7c b\u1eb1ng ";
        cong1kynang = "B\u1ea1n mu\u1ed1n c\u00f4ng 1 di\u1ec3m v\u00e0o k\u1ef9 n\u0103ng ";
        setKey = "G\u00e1n ph\u00edm";
        nhatdcvatpham = "Nh\u1eb7t \u0111\u01b0\u1ee3c v\u1eadt ph\u1ea9m";
        farfocus = "M\u1ee5c ti\u00eau \u1edf qu\u00e1 xa";
        party = "\u0110\u1ed9i nh\u00f3m";
        noParty = "B\u1ea1n kh\u00f4ng c\u00f3 nh\u00f3m.";
        invite = "M\u1eddi th\u00eam";
        mainLeave = "Y\u00eau c\u1ea7u r\u1eddi \u0111\u1ed9i";
        leave = "r\u1eddi \u0111\u1ed9i";
        mainCancle = "Gi\u1ea3i t\u00e1n \u0111\u1ed9i";
        addFriend = "K\u1ebft b\u1ea1n";
        nullParty = "Kh\u00f4ng c\u00f3 \u0111\u1ed9i \u1edf g\u1ea7n";
        gianhap = "Gia nh\u1eadp";
        lapnhom = "T\u1ea1o nh\u00f3m";
        khacclass = "B\u1ea1n kh\u00f4ng th\u1ec3 d\u00f9ng \u0111\u1ed3 c\u1ee7a tr\u01b0\u1eddng ph\u00e1i kh\u00e1c.";
        listParty = "Danh s\u00e1ch nh\u00f3m";
        buySell = "Giao d\u1ecbch";
        khoa = "Kh\u00f3a";
        fullBuySell = "M\u1ed7i l\u1ea7n giao d\u1ecbch t\u1ed1i \u0111a 9 v\u1eadt ph\u1ea9m.";
        kynangchuass = "K\u1ef9 n\u0103ng ch\u01b0a s\u1eb5n s\u00e0ng";
        price = "Gi\u00e1";
        deleteFriend = "B\u1ea1n mu\u1ed1n x\u00f3a ng\u01b0\u1eddi n\u00e0y ra kh\u1ecfi danh s\u00e1ch?";
        beginChat = "Tr\u00f2 chuy\u1ec7n v\u1edbi ";
        listFriend = "Danh S\u00e1ch B\u1ea1n B\u00e8";
        nullFriend = "L\u00e0m quen nhi\u1ec1u ng\u01b0\u1eddi h\u01a1n n\u00e0o.";
        hoivaonhom = "B\u1ea1n mu\u1ed1n v\u00e0o \u0111\u1ed9i ";
        hoilapnhom = "B\u1ea1n mu\u1ed1n l\u1eadp 1 \u0111\u1ed9i?";
        item = "V\u1eadt ph\u1ea9m";
        dungitem = "B\u1ea1n mu\u1ed1n d\u00f9ng v\u1eadt ph\u1ea9m n\u00e0y?";
        use = "S\u1eed d\u1ee5ng";
        underlevel = "C\u1ea5p \u0111\u1ed9 ch\u01b0a \u0111\u1ee7.";
        chuahoc = "Ch\u01b0a h\u1ecdc k\u1ef9 n\u0103ng n\u00e0y.";
        // Ends in a space, so yeucau + 15 places 15 one space after the label.
        yeucau = "Y\u00eau c\u1ea7u ";
        nangluong = "Hao t\u1ed1n MP: ";
        // Every label from here through somuctieu ends in ': '. The first six begin with a
        // lowercase letter, and phamvi, phamvilan and somuctieu begin with a capital.
        delay = "th\u1eddi gian h\u1ed3i: ";
        timebuff = "th\u1eddi gian h\u1ed5 tr\u1ee3: ";
        hieuung = "hi\u1ec7u \u1ee9ng: ";
        timehieuung = "th\u1eddi gian h.\u1ee9ng: ";
        tanghpdung = "t\u0103ng HP n\u1ea1p: ";
        tangmpdung = "t\u0103ng MP n\u1ea1p: ";
        phamvi = "Ph\u1ea1m vi: ";
        phamvilan = "Ph\u1ea1m vi lan: ";
        somuctieu = "S\u1ed1 m\u1ee5c ti\u00eau: ";
        // These four are bare lowercase words with no leading or trailing space or punctuation, so
        // any separator between them and neighbouring text has to be added where they are joined.
        banthan = "b\u1ea3n th\u00e2n";
        moinguoi = "m\u1ecdi ng\u01b0\u1eddi";
        trongdoi = "\u0111\u1ed9i";
        kethu = "\u0111\u1ed1i th\u1ee7";
        buff = "B\u1ed5 tr\u1ee3";
        active = "T\u1ea5n c\u00f4ng";
        passive = "B\u1ecb \u0111\u1ed9ng";
        kynang = "K\u1ef9 n\u0103ng ";
        velang = "V\u1ec1 l\u00e0ng";
        muonvelang = "B\u1ea1n c\u00f3 mu\u1ed1n v\u1ec1 l\u00e0ng h\u1ed3i m\u00e1u?";
        // Same text as daugia, assigned earlier. Each field keeps its own value, so a change to
        // one does not reach the other.
        sell = "B\u00e1n";
        hoisell = "B\u1ea1n mu\u1ed1n b\u00e1n ";
        // Begins with the ASCII letters Lv and a space and ends in ': ', so LVyeucau + 15 gives
        // Lv, the rest of the label, a colon, a space and 15.
        LVyeucau = "Lv y\u00eau c\u1ea7u: ";
        // Begins with a space and ends with a question mark, so it is shaped to follow a
        // concatenated value: X + yeucauketban keeps one space after X, and the string closes the
        // sentence itself.
        yeucauketban = " mu\u1ed1n k\u1ebft b\u1ea1n. B\u1ea1n c\u00f3 \u0111\u1ed3ng \u00fd kh\u00f4ng?";
        chapnhan = "Ch\u1ea5p nh\u1eadn";
        tuchoi = "T\u1eeb ch\u1ed1i";
        myseft = "H\u00e0nh Trang - Nh\u00e2n v\u1eadt";
        info = "Th\u00f4ng tin";
        trochuyen = "Tr\u00f2 chuy\u1ec7n";
        moiParty = "M\u1eddi v\u00e0o nh\u00f3m";
        vucbo = "V\u1ee9t b\u1ecf";
        // coin, and gem on the next line, are bare words without a leading space, so 100 + coin
        // joins the digits straight onto the word. A space has to be added explicitly, as in 100 +
        // " " + coin.
        coin = "v\u00e0ng";
        gem = "ng\u1ecdc";
        hoithoat = "B\u1ea1n mu\u1ed1n tho\u00e1t kh\u1ecfi tr\u00f2 ch\u01a1i";
        exit = "Tho\u00e1t";
        dangdangnhap = "\u0110ang k\u1ebft n\u1ed1i \u0111\u1ebfn m\u00e1y ch\u1ee7. Vui l\u00f2ng ch\u1edd.";
        hoiFrist = "B\u1ea1n \u0111\u00e3 t\u1eebng ch\u01a1i v\u00e0 c\u00f3 t\u00e0i kho\u1ea3n Hi\u1ec7p S\u0129 Online t\u1eeb tr\u01b0\u1edbc?";
        oldPlayer = "\u0110\u00e3 c\u00f3";
        newPlayer = "Ch\u01b0a c\u00f3";
        register = "\u0110\u0103ng k\u00fd";
        help = "H\u1ed7 tr\u1ee3";
        clearData = "X\u00f3a d\u1eef li\u1ec7u";
        lienhe = "B\u1ea1n c\u00f3 mu\u1ed1n l\u1ea5y l\u1ea1i (ho\u1eb7c \u0111\u1ed5i) m\u1eadt kh\u1ea9u?";
        dacotaikhoan = "\u0110\u00e3 c\u00f3 t\u00e0i kho\u1ea3n";
        dagoidangky = "\u0110\u00e3 g\u1edfi th\u00f4ng tin \u0111\u0103ng k\u00fd. Vui l\u00f2ng ch\u1edd x\u00e1c nh\u1eadn.";
        quenpass = "Qu\u00ean m.kh\u1ea9u";
        thulai = "Qu\u00e1 tr\u00ecnh x\u1eed l\u00fd qu\u00e1 l\u00e2u.B\u1ea1n vui l\u00f2ng th\u1eed l\u1ea1i.";
        texthelpRegister = "Nh\u1eadp s\u1ed1 di \u0111\u1ed9ng ho\u1eb7c email v\u00e0 ch\u1ecdn 1 m\u1eadt kh\u1ea9u \u0111\u1ec3 \u0111\u0103ng k\u00fd";
        lostMana = "Kh\u00f4ng \u0111\u1ee7 n\u0103ng l\u01b0\u1ee3ng.";
        capdochuadu = "C\u1ea5p \u0111\u1ed9 b\u1ea1n ch\u01b0a \u0111\u1ee7";
        // Starts with a period and a space and ends with a colon. Appended after a sentence, it
        // ends that sentence, and it then introduces whatever is appended next.
        nhandc = ". B\u1ea1n s\u1ebd nh\u1eadn \u0111\u01b0\u1ee3c:";
        // Padded with a space at both ends, so it can sit between two concatenated values: 3 +
        // diemcongvao + X leaves exactly one space on each side of the middle text.
        diemcongvao = " \u0111i\u1ec3m c\u1ed9ng v\u00e0o ";
        hoisinh = "H\u1ed3i sinh";
        newParty = "T\u1ea1o \u0111\u1ed9i m\u1edbi";
        // Ends in a space, so oso + 4 yields the label, a space and 4.
        oso = "\u00f4 s\u1ed1 ";
        // Like yeucauketban, this starts with a space and ends with a question mark, as does
        // hoigiaodich below. Each is built for a value to be concatenated in front of it.
        loimoiParty = " mu\u1ed1n m\u1eddi b\u1ea1n v\u00e0o nh\u00f3m. B\u1ea1n c\u00f3 \u0111\u1ed3ng \u00fd kh\u00f4ng?";
        moikhoinhom = "B\u1ea1n \u0111\u00e3 b\u1ecb m\u1eddi kh\u1ecfi nh\u00f3m.";
        giaitannhom = "Nh\u00f3m b\u1ea1n \u0111\u00e3 b\u1ecb gi\u1ea3i t\u00e1n.";
        roikhoinhom = "B\u1ea1n \u0111\u00e3 r\u1eddi kh\u1ecfi nh\u00f3m.";
        vuataonhom = "Nh\u00f3m c\u1ee7a b\u1ea1n v\u1eeba \u0111\u01b0\u1ee3c t\u1ea1o th\u00e0nh c\u00f4ng.";
        disconnect = "B\u1ea1n b\u1ecb m\u1ea5t k\u1ebft n\u1ed1i v\u1edbi m\u00e1y ch\u1ee7.";
        hoigiaodich = " mu\u1ed1n m\u1eddi b\u1ea1n giao d\u1ecbch. B\u1ea1n c\u00f3 \u0111\u1ed3ng \u00fd kh\u00f4ng?";
        // Spaced at both ends and without closing punctuation, so it fits between a leading value
        // and a trailing one. For example, X + hoithachdau + 500 leaves one space on each side of
        // the middle text.
        hoithachdau = " g\u1edfi cho b\u1ea1n m\u1ed9t l\u1eddi m\u1eddi th\u00e1ch \u0111\u1ea5u. M\u1ee9c c\u01b0\u1ee3c l\u00e0 ";
        huygiaodich = "Giao d\u1ecbch c\u1ee7a b\u1ea1n \u0111\u00e3 b\u1ecb h\u1ee7y.";
        khongthegiaodich = "B\u1ea1n kh\u00f4ng th\u1ec3 giao d\u1ecbch v\u1eadt ph\u1ea9m nhi\u1ec7m v\u1ee5";
        chuyentien = "Chuy\u1ec3n ti\u1ec1n";
        nhapsotien = "Nh\u1eadp v\u00e0o s\u1ed1 ti\u1ec1n b\u1ea1n mu\u1ed1n giao d\u1ecbch (nh\u1ecf h\u01a1n b\u1eb1ng 10 tri\u1ec7u).";
        xacnhan = "X\u00e1c nh\u1eadn";
        giaodichthanhcong = "Giao d\u1ecbch \u0111\u00e3 ho\u00e0n t\u1ea5t.";
        giatrinhapsai = "Gi\u00e1 tr\u1ecb nh\u1eadp nhi\u1ec1u h\u01a1n s\u1ed1 ti\u1ec1n b\u1ea1n \u0111ang c\u00f3.";
        banmuongiaodich = "B\u1ea1n \u0111\u00e3 ki\u1ec3m tra k\u1ef9 v\u00e0 mu\u1ed1n giao d\u1ecbch?";
        xincho = "Xin ch\u1edd";
        setPk = "\u0110eo c\u1edd";
        dosat = "\u0111\u1ed3 s\u00e1t";
        on = "B\u1eadt";
        off = "T\u1eaft";
        hut = "n\u00e9 \u0111\u00f2n";
        voigia = "V\u1edbi gi\u00e1 ";
        la = "l\u00e0";
        tinden = "Tin \u0111\u1ebfn";
        // Ends in a space after the label, so khongthecong + 20 puts 20 one space later. No
        // closing punctuation is included.
        khongthecong = "S\u1ed1 \u0111i\u1ec3m c\u1ed9ng t\u1ed1i \u0111a c\u1ee7a b\u1ea1n l\u00e0 ";
        changeArea = "Chuy\u1ec3n khu v\u1ef1c";
        // Plain ASCII Khu followed by a space, so Area + 3 yields Khu 3. changeArea on the line
        // before is a separate label and is not joined to it here.
        Area = "Khu ";
        nhapsdt = "Nh\u1eadp s\u1ed1 \u0111i\u1ec7n tho\u1ea1i, email";
        trora = "\u0110\u00f3ng tr\u00f2 chuy\u1ec7n";
        tinnhan = "Tin nh\u1eafn";
        friend = "B\u1ea1n b\u00e8";
        logout = "\u0110\u0103ng xu\u1ea5t";
        // autoHP, autoFire and autoItem each begin with a single space, unlike the auto label
        // between them, so text placed directly in front of any of the three stays separated by
        // one space.
        autoHP = " T\u1ef1 b\u01a1m m\u00e1u";
        auto = "T\u1ef1 \u0111\u1ed9ng";
        autoFire = " T\u1ef1 \u0111\u1ed9ng \u0111\u00e1nh";

        timduongtoilang = "ph\u1ea3i mau t\u00ecm t\u1edbi l\u00e0ng s\u00f3i tr\u1eafng theo l\u1eddi m\u1eb9 th\u00f4i.";
        again = "Th\u1eed l\u1ea1i";
        nhanNv = "Nh\u1eadn NV ";
        traNv = "Tr\u1ea3 NV ";
        tacdunglen = "T\u00e1c d\u1ee5ng l\u00ean";
        mucdohoanthanh = "M\u1ee9c \u0111\u1ed9 ho\u00e0n th\u00e0nh ";
        khongthetraodoi = "Kh\u00f4ng th\u1ec3 trao \u0111\u1ed5i v\u1eadt ph\u1ea9m n\u00e0y";
        // This string ends in a space and xacnhangiaodich on the next line begins with one, so
        // xinchogiaodich + X + xacnhangiaodich frames X with one space on each side. The first
        // string of the pair starts in lowercase.
        xinchogiaodich = "xin ch\u1edd ";
        xacnhangiaodich = " x\u00e1c nh\u1eadn giao d\u1ecbch";
        chuyensang = "Chuy\u1ec3n sang ";
        // keypad and touch hold text equal to their own field names, in lowercase ASCII, as Lv
        // does with its capitalised name.
        keypad = "keypad";
        touch = "touch";
        Ring = "Nh\u1eabn";
        menuChinh = "MENU";
        chucnang = "Ch\u1ee9c n\u0103ng";
        khuvuc = "Khu v\u1ef1c";

        // Each stat label from here through phongthu ends in ': ', so chimang + 7 sets the 7 off
        // from the colon by one space.
        chimang = "Ch\u00ed m\u1ea1ng: ";
        tatcasatthuong = "T\u1ea5t c\u1ea3 s\u00e1t th\u01b0\u01a1ng: ";
        satthuongvatly = "S\u00e1t th\u01b0\u01a1ng v\u1eadt l\u00fd: ";
        satthuonglua = "S\u00e1t th\u01b0\u01a1ng l\u1eeda: ";
        satthuongdoc = "S\u00e1t th\u01b0\u01a1ng \u0111\u1ed9c: ";
        satthuongdien = "S\u00e1t th\u01b0\u01a1ng \u0111i\u1ec7n: ";
        nedon = "N\u00e9 \u0111\u00f2n: ";
        phongthu = "Ph\u00f2ng th\u1ee7: ";

        hoihelp = "B\u1ea1n c\u00f3 mu\u1ed1n th\u1ef1c hi\u1ec7n ph\u1ea7n h\u01b0\u1edbng d\u1eabn ng\u01b0\u1eddi ch\u01a1i m\u1edbi. Vui l\u00f2ng ch\u1ecdn Ti\u1ebfp n\u1ebfu mu\u1ed1n, H\u1ee7y n\u1ebfu kh\u00f4ng. B\u1ea1n c\u0169ng c\u00f3 th\u1ec3 t\u1eaft h\u01b0\u1edbng d\u1eabn b\u1eb1ng c\u00e1ch v\u00e0o menu - ch\u1ee9c n\u0103ng - t\u1eaft h\u01b0\u1edbng d\u1eabn";
        endHelp = "T\u1eaft h\u01b0\u1edbng d\u1eabn";
        dangketnoilai = "\u0110ang k\u1ebft n\u1ed1i l\u1ea1i. Vui l\u00f2ng ch\u1edd.";
        // vetruoc and toitruoc on the next line both end in a space, so vetruoc + 2 and toitruoc +
        // 4 attach each number one space after its label.
        vetruoc = "V\u1ec1 trang ";
        toitruoc = "T\u1edbi trang ";
        listnull = "Kh\u00f4ng c\u00f3 ai trong danh s\u00e1ch";
        // Plain ASCII ending in ': '. It is distinct from yeusuckhoe on the next line, which has
        // no trailing space or colon.
        suckhoe = "Sk: ";
        yeusuckhoe = "Kh\u00f4ng \u0111\u1ee7 s\u1ee9c kh\u1ecfe";
        tabhanhtrang = "H\u00e0nh Trang ";
        tabtrangbi = "Trang B\u1ecb";
        tabthongtin = "Nh\u00e2n V\u1eadt";
        tabkynang = "K\u1ef9 N\u0103ng";
        tabnhiemvu = "Nhi\u1ec7m V\u1ee5";
        tabhethong = "Thi\u1ebft L\u1eadp";
        tabchucnang = "Ch\u1ee9c N\u0103ng";
        // Contains fourteen \n escapes, so splitting it on '\n' gives fifteen lines. Two header
        // lines begin with '-', and thirteen item lines begin with two spaces and '+'. A new line
        // needs its own \n in front of it, so the number of breaks stays one less than the number
        // of lines.
        strhelp = "-Ph\u00edm b\u1ea5m\n  + D\u00f9ng c\u00e1c ph\u00edm \u0111i\u1ec1u h\u01b0\u1edbng ho\u1eb7c 2,4,6,8 \u0111\u1ec3 di chuy\u1ec3n.\n  + Ph\u00edm 5 (ho\u1eb7c ph\u00edm gi\u1eefa),1,3,7,9 \u0111\u1ec3 s\u1eed d\u1ee5ng c\u00e1c tuy\u1ec7t chi\u00eau v\u00e0 b\u01a1m m\u00e1u, n\u0103ng l\u01b0\u1ee3ng.\n  + Ph\u00edm * \u0111\u1ec3 b\u1eadt khung chat, ph\u00edm 0 \u0111\u1ec3 chuy\u1ec3n tab d\u00f9ng tuy\u1ec7t chi\u00eau.\n-NPC\n  +Lisa v\u00e0 Emma: B\u00e1n m\u00e1u, n\u0103ng l\u01b0\u1ee3ng v\u00e0 ph\u1ee5c h\u1ed3i th\u1ec3 l\u1ef1c.\n  +Doubar v\u00e0 Alisama: B\u00e1n c\u00e1c trang b\u1ecb nh\u01b0 \u00e1o, qu\u1ea7n, gang tay ...\n  +Aman v\u00e0 Amin: r\u01b0\u01a1ng \u0111\u1ed3 c\u1ee7a b\u1ea1n s\u1ebd r\u1ea5t an to\u00e0n khi c\u00f3 h\u1ecd.\n  +Hammer v\u00e0 Black eye: B\u00e1n v\u0169 kh\u00ed.\n  +\u0110\u00e1 d\u1ecbch chuy\u1ec3n: gi\u00fap b\u1ea1n \u0111i l\u1ea1i gi\u1eefa c\u00e1c khu v\u1ef1c v\u1edbi nhau.\n  +Zulu: th\u1ea7y ph\u00f9 th\u1ee7y gi\u00fap b\u1ea1n thay \u0111\u1ed5i ki\u1ec3u t\u00f3c v\u00e0 c\u0169ng l\u00e0 ng\u01b0\u1eddi giao c\u00e1c nhi\u1ec7m v\u1ee5 h\u1eb1ng ng\u00e0y.\n  +Ph\u00e1p s\u01b0: l\u00e0 ng\u01b0\u1eddi b\u00e1n nguy\u00ean li\u1ec7u c\u0169ng nh\u01b0 gi\u00fap b\u1ea1n c\u01b0\u1eddng h\u00f3a trang b\u1ecb.\n  +Zoro v\u00e0 Benjamin: s\u1ebd gi\u00fap b\u1ea1n t\u1ea1o Bang h\u1ed9i, v\u00e0 c\u00e1c v\u1eadt ph\u1ea9m Bang c\u0169ng \u0111\u01b0\u1ee3c b\u00e1n t\u1eeb h\u1ecd.\n  +Ph\u00f3 th\u1ed1ng l\u0129nh: l\u00e0 ng\u01b0\u1eddi \u0111\u01b0a b\u1ea1n \u0111\u1ebfn c\u00e1c Ph\u00f3 b\u1ea3ng.\n  +Ti\u00ean c\u00e1nh: s\u1ebd gi\u00fap b\u1ea1n c\u00f3 \u0111\u01b0\u1ee3c nh\u1eefng \u0111\u00f4i c\u00e1nh s\u1ee9c m\u1ea1nh v\u00e0 c\u0169ng r\u1ea5t \u0111\u1eb9p \u0111\u1ea5y.";
        noichuyen = "N\u00f3i chuy\u1ec7n";
        download = "T\u1ea3i";

        // dcchimang holds the same words as chimang, and dcxuyengiap the same words as xuyengiap,
        // but with a lowercase first letter and without the trailing ': '. This gives an inline
        // form next to the label form.
        dcchimang = "ch\u00ed m\u1ea1ng";
        dcxuyengiap = "xuy\u00ean gi\u00e1p";
        mau = "M\u00e1u: ";

        // Like the earlier stat labels, khangtatcast, xuyengiap, satthuongbang and phansatthuong
        // each end in ': '.
        khangtatcast = "Kh\u00e1ng t\u1ea5t c\u1ea3 s\u00e1t th\u01b0\u01a1ng: ";
        xuyengiap = "Xuy\u00ean gi\u00e1p: ";
        nangluong = "N\u0103ng l\u01b0\u1ee3ng: ";
        satthuongbang = "S\u00e1t th\u01b0\u01a1ng b\u0103ng: ";
        phansatthuong = "Ph\u1ea3n s\u00e1t th\u01b0\u01a1ng: ";
        // giet, and nhat on the next line, each end in a space, so giet + 5 puts 5 after one
        // space.
        giet = "Di\u1ec7t ";
        nhat = "Nh\u1eb7t ";
        autoItem = " T\u1ef1 nh\u1eb7t \u0111\u1ed3";
        fullInven = "H\u00e0nh trang \u0111\u1ea7y";

        helpCapchar = "H\u00e3y b\u1ea5m \u0111\u00fang c\u00e1c k\u00fd t\u1ef1 g\u1ee3i \u00fd \u0111\u1ec3 ti\u00eau di\u1ec7t con ma!";
        // Begins with a space and has no trailing punctuation, so it works as a suffix: X +
        // cauhinhthap keeps one space after X.
        cauhinhthap = " c\u1ea5u h\u00ecnh th\u1ea5p";
        naptien = "N\u1ea1p";
        dangdungtocnay = "B\u1ea1n \u0111ang s\u1eed d\u1ee5ng b\u1ed9 t\u00f3c n\u00e0y.";
        dasohuu = "\u0110\u00e3 s\u1edf h\u1eefu";
        chapnhanketban = " \u0111\u00e3 ch\u1ea5p nh\u1eadn l\u1eddi m\u1eddi k\u1ebft b\u1ea1n.";
        hang = "H\u1ea1ng";
        chuanhapsdt = "B\u1ea1n ch\u01b0a nh\u1eadp email ho\u1eb7c s\u1ed1 di \u0111\u1ed9ng.";
        chuanhapmk = "B\u1ea1n ch\u01b0a nh\u1eadp m\u1eadt kh\u1ea9u";
        sdtkhople = "S\u1ed1 di \u0111\u1ed9ng kh\u00f4ng h\u1ee3p l\u1ec7. Xin nh\u1eadp theo m\u1eabu 0912345678 ho\u1eb7c 84918765432";
        emailkhople = "Email kh\u00f4ng h\u1ee3p l\u1ec7. Xin nh\u1eadp theo m\u1eabu tencuaban@yahoo.com ho\u1eb7c tencuaban@gmail.com";
        kiemtralai = "Xin ki\u1ec3m tra ch\u00ednh x\u00e1c \u0111\u1ec3 c\u00f3 th\u1ec3 l\u1ea5y l\u1ea1i \u0111\u01b0\u1ee3c t\u00e0i kho\u1ea3n trong tr\u01b0\u1eddng h\u1ee3p qu\u00ean m\u1eadt kh\u1ea9u.";
        // sdt and email on the next line both end in ': ', ready for a value to be appended.
        sdt = "S\u1ed1 di \u0111\u1ed9ng: ";
        email = "\u0110\u1ecba ch\u1ec9 mail: ";
        // Ends in the ASCII letters Lv followed by a space, so nangcapyeucau + 20 yields the
        // label, Lv, a space and 20. That spacing differs from the Lv field, which has no trailing
        // space.
        nangcapyeucau = "N\u00e2ng c\u1ea5p c\u1ea7n: Lv ";
        thongbaotuserver = "Th\u00f4ng b\u00e1o t\u1eeb server";
        khongganmauvaophimnay = "V\u1eadt ph\u1ea7m kh\u00f4ng th\u1ec3 g\u00e1n v\u00e0o ph\u00edm n\u00e0y.";
        questitem = "V\u1eadt ph\u1ea9m nhi\u1ec7m v\u1ee5";
        layra = "L\u1ea5y ra";
        catvao = "C\u1ea5t v\u00e0o";
        nhapsoluongcanlay = "Nh\u1eadp s\u1ed1 l\u01b0\u1ee3ng c\u1ea7n l\u1ea5y ra:";
        nhapsoluongcancat = "Nh\u1eadp s\u1ed1 l\u01b0\u1ee3ng c\u1ea7n c\u1ea5t v\u00e0o:";
        sellmore = "B\u00e1n nhi\u1ec1u";
        banhetxanh = "B\u00e1n h\u1ebft \u0111\u1ed3 xanh +0";
        banhettrang = "B\u00e1n h\u1ebft \u0111\u1ed3 tr\u1eafng +0";
        khongconxanh = "Kh\u00f4ng c\u00f2n m\u00f3n \u0111\u1ed3 xanh n\u00e0o trong h\u00e0nh trang.";
        khongcontrang = "Kh\u00f4ng c\u00f2n m\u00f3n \u0111\u1ed3 tr\u1eafng n\u00e0o trong h\u00e0nh trang.";
        // dotrang and doxanh each begin with a space and end with a period, so 3 + doxanh yields
        // 3, one space, the words and a closing period.
        dotrang = " \u0111\u1ed3 tr\u1eafng.";
        doxanh = " \u0111\u1ed3 xanh.";
        // chiphi, nguyenlieu and tilemayman end in a colon with no space after it, so an appended
        // value touches the colon unless a space is added when joining.
        chiphi = "Chi ph\u00ed:";
        nguyenlieu = "Nguy\u00ean li\u1ec7u:";
        tilemayman = "T\u1ec9 l\u1ec7 may m\u1eafn:";
        // Padded with one space on each side, so A + hoac + B separates the three parts by single
        // spaces. hay and qua further down are built the same way.
        hoac = " ho\u1eb7c ";
        dapdo = "C\u01b0\u1eddng h\u00f3a";
        // Ends in a space, so hoidapxuluong + A + hay + B spaces all four parts by one, because
        // hay carries its own spaces on both sides.
        hoidapxuluong = "Mi mu\u1ed1n c\u01b0\u1eddng h\u00f3a trang b\u1ecb b\u1eb1ng ";
        hay = " hay ";
        setting = "C\u00e0i \u0111\u1eb7t";
        bovatphamvao = "H\u00e3y b\u1ecf trang b\u1ecb mu\u1ed1n c\u01b0\u1eddng h\u00f3a v\u00e0o, ta s\u1ebd gi\u00fap mi.";
        dapbangxu = "Mi mu\u1ed1n c\u01b0\u1eddng h\u00f3a trang b\u1ecb n\u00e0y v\u1edbi ";
        chest = "R\u01b0\u01a1ng \u0111\u1ed3";
        namenaptien = "N\u1ea1p ti\u1ec1n";
        // Same text as beginChat, including the trailing space, yet a separate field, so the two
        // can drift apart if only one is edited.
        trochuyenvoi = "Tr\u00f2 chuy\u1ec7n v\u1edbi ";
        noEvent = "Danh s\u00e1ch r\u1ed7ng";
        mevent = "S\u1ef1 ki\u1ec7n";
        loimoikb = "Y\u00eau c\u1ea7u k\u1ebft b\u1ea1n.";
        moivaoParty = "M\u1eddi b\u1ea1n v\u00e0o nh\u00f3m.";
        loimoigiaodich = "M\u1eddi b\u1ea1n giao d\u1ecbch.";
        thachdau = "Th\u00e1ch \u0111\u1ea5u";
        loimoithachdau = "L\u1eddi m\u1eddi th\u00e1ch \u0111\u1ea5u.";
        autoBuff = "T\u1ef1 \u0111\u1ed9ng Buff";
        thongbao = "Th\u00f4ng b\u00e1o";
        hoichoniconclan = "B\u1ea1n mu\u1ed1n ch\u1ecdn bi\u1ec3u t\u01b0\u1ee3ng n\u00e0y cho clan c\u1ee7a m\u00ecnh?";
        iconclan = "Bi\u1ec3u t\u01b0\u1ee3ng Clan";
        contentclan = "Bi\u1ec3u t\u01b0\u1ee3ng \u0111\u1eb7c tr\u01b0ng cho bang h\u1ed9i.";
        // Begins with a space, so text concatenated in front of it stays one space away.
        showAuto = " hi\u1ec7n th\u00f4ng tin";
        addmemclan = "M\u1eddi v\u00e0o Bang";
        // Begins with a space and ends with a period, so X + moivaoclan reads as one complete
        // sentence with a single space after X.
        moivaoclan = " mu\u1ed1n m\u1eddi b\u1ea1n gia nh\u1eadp Bang.";
        loimoivaoclan = "L\u1eddi m\u1eddi v\u00e0o Bang.";
        clan = "Bang h\u1ed9i";
        bieutuong = "Bi\u1ec3u t\u01b0\u1ee3ng: ";
        chuakhauhieu = "ch\u01b0a c\u00f3 kh\u1ea9u hi\u1ec7u.";
        xinvaoclan = "Xin v\u00e0o H\u1ed9i";
        xemdanhsach = "Danh s\u00e1ch th\u00e0nh vi\u00ean";
        // Ends in a space, so gop + 50 places 50 one space after the word.
        gop = "G\u00f3p ";
        nhapsoxumuongop = "Nh\u1eadp s\u1ed1 v\u00e0ng b\u1ea1n mu\u1ed1n g\u00f3p v\u00e0o Bang h\u1ed9i.";
        nhapsoluongmuongop = "Nh\u1eadp s\u1ed1 ng\u1ecdc b\u1ea1n mu\u1ed1n g\u00f3p v\u00e0o Bang h\u1ed9i.";
        doiSlogan = "Thay \u0111\u1ed5i kh\u1ea9u hi\u1ec7u";
        doiNoiquy = "Thay \u0111\u1ed5i n\u1ed9i quy";
        phonghacap = "Phong/H\u1ea1 c\u1ea5p";
        nhapthongtindoi = "Vui l\u00f2ng nh\u1eadp th\u00f4ng tin b\u1ea1n mu\u1ed1n thay \u0111\u1ed5i.";
        slogan = "Kh\u1ea9u hi\u1ec7u";
        noiquy = "N\u1ed9i quy";
        thanhvien = "Th\u00e0nh vi\u00ean";
        chucvu = "Ch\u1ee9c v\u1ee5: ";
        moiroiclan = "Y\u00eau c\u1ea7u r\u1eddi Bang";
        roiclan = "R\u1eddi Bang";
        tabThuLinh = "Th\u1ee7 l\u0129nh";
        tabBangHoi = "Bang H\u1ed9i";
        chattoanbang = "Chat Bang";
        doithongbao = "Thay \u0111\u1ed5i th\u00f4ng b\u00e1o";
        bankhongconclan = "B\u1ea1n kh\u00f4ng c\u00f2n trong Bang.";
        soluong = "S\u1ed1 l\u01b0\u1ee3ng: ";
        donggopclan = "\u0110\u00f3ng g\u00f3p Bang";
        // quyxu and quyngoc on the next line both end in ': ', so an amount appended to either is
        // set off by one space.
        quyxu = "Qu\u1ef9 xu: ";
        quyngoc = "Qu\u1ef9 ng\u1ecdc: ";
        hoibatdosat = "B\u1ea1n mu\u1ed1n b\u1eadt ch\u1ebf \u0111\u1ed9 \u0111\u1ed3 s\u00e1t?";
        update = "C\u1eadp nh\u1eadt";
        minimap = "B\u1ea3n \u0111\u1ed3 nh\u1ecf";

        textkenhthegioi = "Chat k\u00eanh Th\u1ebf gi\u1edbi";
        // Ends in a space, a hyphen and a space, so text2kenhthegioi + X places X after that
        // separator. The ASCII letters TG are part of the fixed text.
        text2kenhthegioi = "K\u00eanh TG - ";
        // This prompt ends in a space and noidungnhusau on the next line begins with one and ends
        // in a colon, so kenhthegioi + X + noidungnhusau frames X with single spaces.
        kenhthegioi = "B\u1ea1n c\u00f3 mu\u1ed1n chat k\u00eanh th\u1ebf gi\u1edbi ";
        noidungnhusau = " v\u1edbi n\u1ed9i dung nh\u01b0 sau:";
        nhapnoidung = "Nh\u1eadp n\u1ed9i dung";
        chatParty = "Chat \u0111\u1ed9i nh\u00f3m";

        phi = "Ph\u00ed";
        replace = "Chuy\u1ec3n h\u00f3a";
        hoichuyendo = "Mi c\u00f3 mu\u1ed1n chuy\u1ec3n c\u1ea5p c\u01b0\u1eddng h\u00f3a t\u1eeb ";
        // Spaced on both sides like hoac. Since hoichuyendo ends in a space, hoichuyendo + "+5" +
        // qua + "+7" yields the prompt, +5, qua and +7, each separated by one space.
        qua = " qua ";
        // dochuyen and donhan on the next line end in ': ', while plusnhanduoc two lines later
        // ends in a bare colon with no space.
        dochuyen = "\u0110\u1ed3 chuy\u1ec3n: ";
        donhan = "\u0110\u1ed3 nh\u1eadn: ";
        plusnhanduoc = "K\u1ebft qu\u1ea3 chuy\u1ec3n h\u00f3a:";
        boitemreplace = "H\u00e3y b\u1ecf 2 v\u1eadt ph\u1ea9m mu\u1ed1n ho\u00e1n \u0111\u1ed5i c\u01b0\u1eddng h\u00f3a v\u00e0o. Ph\u1ea7n c\u00f2n l\u1ea1i c\u1ee9 \u0111\u1ec3 ta.";
        nhanban = "nh\u00e2n b\u1ea3n";
        khongconhiemvu = "Kh\u00f4ng c\u00f3 nhi\u1ec7m v\u1ee5";
        // Ends in ': ', so a time value appended to it follows after one space.
        timeyeucau = "Th\u1eddi gian nc\u1ea5p: ";

        taoCanh = "T\u1ea1o c\u00e1nh";
        // hoiTaoCanh, Lvsudung, sudungsau and hoinangcapcanh end in a space, and nangcap between
        // them has none, so only the space-ended ones are ready to take an appended value without
        // an added separator.
        hoiTaoCanh = "Hi\u1ec7p s\u0129 c\u00f3 mu\u1ed1n t\u1ea1o ";
        Lvsudung = "c\u1ea5p \u0111\u1ed9 y\u00eau c\u1ea7u ";
        nangcap = "n\u00e2ng c\u1ea5p";
        sudungsau = "S\u1eed d\u1ee5ng sau ";

        phandon = "Ph\u1ea3n \u0111\u00f2n";
        hoiroiClan = "B\u1ea1n mu\u1ed1n r\u1eddi kh\u1ecfi Bang h\u1ed9i?";

        updateData = "\u0110ang c\u1eadp nh\u1eadt d\u1eef li\u1ec7u, vui l\u00f2ng ch\u1edd!";
        updateok = "D\u1eef li\u1ec7u m\u1edbi \u0111\u00e3 \u0111\u01b0\u1ee3c c\u1eadp nh\u1eadt.";
        hoinangcapcanh = "Hi\u1ec7p s\u0129 c\u00f3 mu\u1ed1n n\u00e2ng c\u1ea5p ";
        listserver = "Ch\u1ecdn M\u00e1y Ch\u1ee7";
        SetMusic = "\u00c2m thanh";
        maychu = "M\u00e1y ch\u1ee7 ";
        // tuoi, and tancong on the next line, end in ': ' like the other stat labels.
        tuoi = "Tu\u1ed5i: ";
        tancong = "T\u1ea5n c\u00f4ng: ";
        choan = "Cho \u0103n";
        lockMap = "Ch\u1ee9c n\u0103ng b\u1ea3n \u0111\u1ed3 \u0111ang t\u1ea1m kh\u00f3a.";
        delMess = "X\u00f3a s\u1ef1 ki\u1ec7n";
        khongthedung = "Kh\u00f4ng th\u1ec3 s\u1eed d\u1ee5ng.";
        about = "Gi\u1edbi thi\u1ec7u";
        // Contains one \n, so it splits into two lines. It ends in ': ', so a value appended to it
        // lands at the end of the second line.
        textabout1 = "Knight Age Online\nVersion: ";
        // Contains three \n escapes and so four lines; unlike textabout1 it ends with no trailing
        // separator.
        textabout2 = "Sample Games (VN)\nSound by www.freesound.org\nMusic by audionautix.com\nFor Help: support@mail.example";
        nokiaprivacy = "\u0110i\u1ec1u kho\u1ea3n";
        // Ends in a space, so an appended value follows one space after the label.
        thoigianaptrung = "Th\u1eddi gian n\u1edf ";
        aptrung = "\u1ea4p Tr\u1ee9ng";
        nhaptaikhoan = "Nh\u1eadp t\u00e0i kho\u1ea3n (n\u1ebfu c\u00f3)";
        choi = "Ch\u01a1i";
        moly = "M\u1edf ly";
        startdraw = "B\u1eaft \u0111\u1ea7u";
        choitiep = "Ch\u01a1i ti\u1ebfp";

        chonlai = "Ch\u1ecdn l\u1ea1i";
        // Ends in a period followed by a space, so a sentence appended to it begins one space
        // after the period.
        hopNguyenLieu = "H\u00e3y \u0111\u1eb7t v\u00e0o 5 nguy\u00ean li\u1ec7u c\u00f9ng lo\u1ea1i, c\u1ea5p mu\u1ed1n h\u1ee3p, ta s\u1ebd gi\u00fap cho. ";
        hopThanh = "H\u1ee3p th\u00e0nh";
        // Has no trailing space or colon, so YOUNEED + X joins X directly; a separator has to be
        // written in when joining.
        YOUNEED = "B\u1ea1n c\u1ea7n ph\u1ea3i c\u00f3";

        // Four entries, indices 0 to 3. An index of 4 or more throws
        // ArrayIndexOutOfBoundsException, so a caller holding a larger position has to check
        // mhang.length before indexing.
        mhang = new String[]{
                "Nh\u1ea5t",
                "Nh\u00ec",
                "Ba",
                "T\u01b0"
        };

        // Seven entries, indices 0 to 6.
        mChucVuClan = new String[]{
                "Th\u1ee7 L\u0129nh",
                "Ph\u00f3 Ch\u1ec9 Huy",
                "\u0110\u1ea1i Hi\u1ec7p S\u0129",
                "Hi\u1ec7p S\u0129 Cao Qu\u00fd",
                "Hi\u1ec7p S\u0129 Danh D\u1ef1",
                "Th\u00e0nh Vi\u00ean M\u1edbi",
                "\u0110\u00e3 r\u1eddi kh\u1ecfi Bang"
        };

        mChucVuClan = new String[]{
                "Th\u1ee7 L\u0129nh",
                "Ph\u00f3 Ch\u1ec9 Huy",
                "\u0110\u1ea1i Hi\u1ec7p S\u0129",
                "Hi\u1ec7p S\u0129 Cao Qu\u00fd",
                "Hi\u1ec7p S\u0129 Danh D\u1ef1",
                "Th\u00e0nh Vi\u00ean M\u1edbi",
                "\u0110\u00e3 r\u1eddi kh\u1ecfi Bang"
        };

        // Two long entries, indices 0 and 1, each a full paragraph with no \n escapes, so each is
        // stored as one unbroken line.
        story = new String[]{
                "H\u01a1n 500 n\u0103m tr\u01b0\u1edbc khi chi\u1ebfn tranh gi\u1eefa hai v\u01b0\u01a1ng qu\u1ed1c Th\u01b0\u1ee3ng gi\u1edbi v\u00e0 H\u1ea1 gi\u1edbi n\u1ed5 ra, d\u00e2n ch\u00fang kh\u00f4ng c\u00f3 \u0111\u01b0\u1ee3c m\u1ed9t ng\u00e0y b\u00ecnh y\u00ean. H\u1ecd lu\u00f4n ph\u1ea3i s\u1ed1ng trong t\u00e2m tr\u1ea1ng lo l\u1eafng kh\u00f4ng ch\u1ec9 b\u1edfi cu\u1ed9c chi\u1ebfn m\u00e0 c\u00f2n nh\u1eefng c\u00e2u chuy\u1ec7n v\u1ec1 s\u1ef1 xu\u1ea5t hi\u1ec7n c\u1ee7a r\u1ea5t nhi\u1ec1u qu\u00e1i v\u1eadt s\u1ed1ng d\u1eady t\u1eeb c\u00f5i ch\u1ebft.",
                "Ch\u00ednh v\u00ec th\u1ebf nh\u1eefng Hi\u1ec7p S\u0129 c\u1ee7a t\u1ef1 do xu\u1ea5t hi\u1ec7n v\u1edbi s\u1ee9 m\u1ec7nh l\u00e0m thay \u0111\u1ed5i c\u1ea3 th\u1ebf gi\u1edbi, th\u1eddi \u0111\u1ea1i c\u1ee7a nh\u1eefng Hi\u1ec7p S\u0129 b\u1eaft \u0111\u1ea7u."
        };
        // Four entries. Each is the same escaped word, a space and a two-letter ASCII code, so the
        // entries differ only in their final two characters.
        mKynangPet = new String[]{
                "Nh\u00f3m SM",
                "Nh\u00f3m KL",
                "Nh\u00f3m TL",
                "Nh\u00f3m TT"
        };

        // Two entries, 0 and 1, each ending in ': ' so a level value can be appended directly.
        mVolume = new String[]{
                "Nh\u1ea1c n\u1ec1n: ",
                "Hi\u1ec7u \u1ee9ng: "
        };

        // Four entries, indices 0 to 3; any index outside that range throws
        // ArrayIndexOutOfBoundsException.
        textCreateChar = new String[]{
                "Tr\u01b0\u1eddng ph\u00e1i",
                "T\u00f3c",
                "M\u1eaft",
                "\u0110\u1ea7u"
        };

        // Four entries, the same count as textCreateChar and mKyNang. Nothing here links the three
        // arrays, so each length must be read from its own array.
        mClass = new String[]{
                "Chi\u1ebfn Binh",
                "S\u00e1t th\u1ee7",
                "Ph\u00e1p S\u01b0",
                "X\u1ea1 Th\u1ee7"
        };
        // Each inner brace pair becomes its own String[] row of two entries.
        mCreateChar_HAIR = new String[][]{
                {"R\u01a1m", "B\u1ee5i"},
                {"D\u00e0i", "Ng\u1eafn"}
        };
        // Row 0 has four entries and row 1 has two. Within row 0, positions 0 and 2 hold identical
        // text, as do positions 1 and 3, so those index pairs give the same word.
        mCreateChar_EYE_FACE = new String[][]{
                {"\u0110en", "Xanh", "\u0110en", "Xanh"},
                {"Tr\u00f2n", "Y\u00eau tinh"}
        };
        // Four entries, indices 0 to 3.
        mKyNang = new String[]{
                "S\u1ee9c M\u1ea1nh",
                "Kh\u00e9o L\u00e9o",
                "Th\u1ec3 L\u1ef1c",
                "Tinh Th\u1ea7n"
        };
        // Ten entries, indices 0 to 9, so a stored choice must stay below 10 to index this array.
        mColorPk = new String[]{
                "Th\u00e1o c\u1edd",
                "\u0110\u1ecf",
                "Xanh l\u00e1",
                "Xanh d\u01b0\u01a1ng",
                "T\u00edm",
                "V\u00e0ng",
                "Cam",
                "H\u1ed3ng",
                "Xanh da tr\u1eddi",
                "\u0110en"
        };
        // Two entries, each ending in a space with no colon, so mAuto[0] + 30 puts 30 after one
        // space.
        mAuto = new String[]{
                "S\u1eed d\u1ee5ng HP khi c\u00f2n d\u01b0\u1edbi ",
                "S\u1eed d\u1ee5ng MP khi c\u00f2n d\u01b0\u1edbi "
        };
        // Two entries, 0 and 1, that share the same leading label and colon and differ only inside
        // the plain ASCII angle brackets.
        mUtien = new String[]{
                "\u01afu ti\u00ean: < nh\u1ecf \u0111\u1ebfn l\u1edbn >",
                "\u01afu ti\u00ean: < l\u1edbn \u0111\u1ebfn nh\u1ecf >"
        };
        // Three entries, each ending in ': ', with the middle one in plain ASCII. The count
        // matches the three rows of mValueAutoItem, so an index from 0 to 2 is valid in both.
        mAutoItem = new String[]{
                "V\u1eadt ph\u1ea9m: ",
                "MP,HP: ",
                "V\u00e0ng: "
        };
        // Row 0 holds five entries, row 1 four and row 2 two. The first entries of rows 0 and 1
        // are identical, and the last entry of every row is the same text, so positions 4, 3 and 1
        // in rows 0, 1 and 2 give the same string.
        mValueAutoItem = new String[][]{
                {
                        "nh\u1eb7t t\u1ea5t c\u1ea3",
                        "nh\u1eb7t t\u1eeb \u0111\u1ed3 xanh",
                        "nh\u1eb7t t\u1eeb \u0111\u1ed3 v\u00e0ng",
                        "nh\u1eb7t t\u1eeb \u0111\u1ed3 t\u00edm",
                        "kh\u00f4ng nh\u1eb7t"
                },
                {
                        "nh\u1eb7t t\u1ea5t c\u1ea3",
                        "ch\u1ec9 nh\u1eb7t HP",
                        "ch\u1ec9 nh\u1eb7t MP",
                        "kh\u00f4ng nh\u1eb7t"
                },
                {
                        "nh\u1eb7t",
                        "kh\u00f4ng nh\u1eb7t"
                }
        };
        // A single element, so 0 is the only valid index.
        helpMenu = new String[]{
                "ch\u1ecdn v\u00e0o \u0111\u00e2y"
        };
        // Two entries, indices 0 and 1.
        mQuest = new String[]{
                "\u0111ang l\u00e0m",
                "\u0111\u00e3 xong"
        };
        // Ten rows with lengths 5, 10, 13, 9, 10, 8, 3, 10, 11 and 8. A comma after the last
        // element of a row, as in row 0, is allowed by Java and adds no element, so row 0 still
        // has five entries. Empty strings count as entries and keep later lines at fixed
        // positions. Some lines repeat: mHelp[3][8], mHelp[7][9] and mHelp[9][1] hold the same
        // escape sequence, as do mHelp[2][9] and mHelp[2][10].
        mHelp = new String[][]{
                {
                        "Ch\u00e0o m\u1eebng b\u1ea1n \u0111\u1ebfn v\u1edbi th\u1ebf gi\u1edbi c\u1ee7a c\u00e1c hi\u1ec7p s\u0129",
                        "Sau \u0111\u00e2y l\u00e0 ph\u1ea7n h\u01b0\u1edbng d\u1eabn ng\u01b0\u1eddi ch\u01a1i m\u1edbi",
                        "D\u00f9ng ph\u00edm 2 \u0111\u1ec3 \u0111i l\u00ean, 8 \u0111i xu\u1ed1ng, 4 khi qua tr\u00e1i v\u00e0 6 n\u1ebfu mu\u1ed1n sang ph\u1ea3i.",
                        "B\u1ea1n c\u0169ng c\u00f3 th\u1ec3 s\u1eed d\u1ee5ng c\u00e1c ph\u00edm \u0111i\u1ec1u h\u01b0\u1edbng \u0111\u1ec3 di chuy\u1ec3n theo \u00fd m\u00ecnh",
                        "Gi\u1edd b\u1ea1n h\u00e3y di chuy\u1ec3n \u0111\u1ebfn v\u1ecb tr\u00ed m\u00e0u v\u00e0ng tr\u00ean m\u00e0n h\u00ecnh",
                },
                {
                        "R\u1ea5t t\u1ed1t,ti\u1ebfp theo b\u1ea1n h\u00e3y d\u00f9ng ph\u00edm 5 ho\u1eb7c ph\u00edm ch\u1ecdn \u0111\u1ec3 \u0111\u00e1nh 1 con qu\u00e1i.",
                        "D\u1ea5u m\u0169i t\u00ean ph\u00eda tr\u00ean ch\u00ednh l\u00e0 d\u1ea5u hi\u1ec7u nh\u1eadn bi\u1ebft b\u1ea1n \u0111ang nh\u1eafm t\u1edbi con qu\u00e1i \u0111\u00f3",
                        "",
                        "Gi\u1ebft 1 con qu\u00e1i c\u0169ng d\u1ec5 th\u00f4i \u0111\u00fang kh\u00f4ng n\u00e0o. Khi \u0111\u00e1nh v\u00e0o nh\u1eefng con qu\u00e1i b\u1ea1n s\u1ebd nh\u1eadn \u0111\u01b0\u1ee3c m\u1ed9t l\u01b0\u1ee3ng \u0111i\u1ec3m kinh nghi\u1ec7m.",
                        "Ngo\u00e0i ra c\u00f2n c\u00f3 th\u1ec3 nh\u1eb7t \u0111\u01b0\u1ee3c v\u1eadt ph\u1ea9m n\u1eefa. Gi\u1edd h\u00e3y th\u1eed \u0111\u00e1nh v\u00e0i con qu\u00e1i \u0111\u1ec3 ki\u1ec3m ch\u1ee9ng nh\u00e9.",
                        "",
                        "V\u1eadt ph\u1ea9m b\u1ea1n nh\u1eb7t \u0111\u01b0\u1ee3c s\u1ebd c\u1ea5t v\u00e0o trong h\u00e0nh trang",
                        "H\u00e3y v\u00e0o h\u00e0nh trang xem ta c\u00f3 g\u00ec trong \u0111\u1ea5y n\u00e0o",
                        "\u0110\u1ec3 v\u00e0o \u0111\u00f3 b\u1ea1n h\u00e3y nh\u1ea5n ph\u00edm ch\u1ecdn tr\u00e1i",
                        "Nh\u1ea5n ch\u1ecdn tr\u00e1i \u0111\u1ec3 v\u00e0o h\u00e0nh trang.",
                },
                {
                        "\u0110\u00e2y l\u00e0 h\u00e0nh trang n\u01a1i c\u1ea5t gi\u1eef m\u1ecdi th\u1ee9 cho b\u1ea1n",
                        "Hi\u1ec7n th\u1eddi b\u1ea1n \u0111ang c\u00f3 m\u1ed9t v\u00e0i b\u00ecnh m\u00e1u, n\u0103ng l\u01b0\u1ee3ng v\u00e0 c\u1ea3 1 v\u1eadt pham.",
                        "H\u00e3y th\u1eed s\u1eed d\u1ee5ng b\u00ecnh m\u00e1u b\u1eb1ng c\u00e1ch di chuy\u1ec3n khung ch\u1ecdn m\u00e0u tr\u1eafng \u0111\u1ebfn b\u00ecnh m\u00e1u",
                        "B\u1ea5m ph\u00edm ch\u1ecdn tr\u00e1i v\u00e0 ch\u1ecdn m\u1ee5c s\u1eed d\u1ee5ng",
                        "Nh\u1ea5n ph\u00edm ch\u1ecdn v\u00e0 ch\u1ecdn s\u1eed d\u1ee5ng",
                        "R\u1ea5t t\u1ed1t, ngo\u00e0i ra b\u1ea1n c\u00f2n c\u00f3 th\u1ec3 d\u00f9ng c\u00e1c b\u00ecnh m\u00e1u v\u00e0 n\u0103ng l\u01b0\u1ee3ng b\u1eb1ng m\u1ed9t c\u00e1ch n\u1eefa",
                        "\u0110\u00f3 l\u00e0 g\u1eafn ch\u00fang v\u00e0o ph\u00edm t\u1eaft \u0111\u1ec3 c\u00f3 th\u1ec3 thao t\u00e1c nhanh",
                        "H\u00e3y l\u1ea1i di chuy\u1ec3n khung ch\u1ecdn t\u1edbi b\u00ecnh m\u00e1u 1 l\u1ea7n n\u1eefa v\u00e0 nh\u1ea5n ch\u1ecdn.",
                        "L\u1ea7n n\u00e0y th\u00ec h\u00e3y ch\u1ecdn g\u00e1n ph\u00edm v\u00e0 ch\u1ecdn 1 ph\u00edm m\u00e0 b\u1ea1n th\u1ea5y l\u00e0 thu\u1eadn tay nh\u1ea5t nha.",
                        "Nh\u1ea5n ph\u00edm ch\u1ecdn v\u00e0 ch\u1ecdn m\u1ee5c g\u00e1n ph\u00edm",
                        "Nh\u1ea5n ph\u00edm ch\u1ecdn v\u00e0 ch\u1ecdn m\u1ee5c g\u00e1n ph\u00edm",
                        "Vi\u1ec7c s\u1eed d\u1ee5ng n\u0103ng l\u01b0\u1ee3ng c\u0169ng t\u01b0\u01a1ng t\u1ef1 nh\u01b0 th\u1ebf.",
                        "B\u1ea1n h\u00e3y th\u1eed d\u00f9ng v\u00e0 g\u1eafn ph\u00edm khi c\u1ea7n thi\u1ebft nha.",
                },
                {
                        "Trong h\u00e0nh trang c\u1ee7a b\u1ea1n c\u00f2n c\u00f3 th\u00eam 1 v\u1eadt ph\u1ea9m",
                        "Ngo\u00e0i t\u00e1c d\u1ee5ng l\u00e0m \u0111\u1eb9p th\u00ec v\u1eadt ph\u1ea9m n\u00e0y c\u00f2n gi\u00fap b\u1ea1n m\u1ea1nh m\u1ebd h\u01a1n \u0111\u1ea5y",
                        "Vi\u1ec7c mang n\u00f3 c\u0169ng t\u01b0\u01a1ng t\u1ef1 nh\u01b0 l\u00e0 s\u1eed d\u1ee5ng m\u00e1u",
                        "Gi\u1edd b\u1ea1n th\u1eed \u0111eo n\u00f3 v\u00e0o nha",
                        "Nh\u1ea5n ph\u00edm ch\u1ecdn r\u1ed3i ch\u1ecdn m\u1ee5c s\u1eed d\u1ee5ng",
                        "C\u0169ng \u0111\u01a1n gi\u1ea3n th\u00f4i ph\u1ea3i kh\u00f4ng n\u00e0o.",
                        "B\u1ea5t c\u1ee9 v\u1eadt ph\u1ea9m n\u00e0o b\u1ea1n m\u1eb7c tr\u00ean ng\u01b0\u1eddi s\u1ebd xu\u1ea5t hi\u1ec7n trong Trang b\u1ecb",
                        "V\u00e0 \u0111\u00e2y ch\u00ednh l\u00e0 Trang b\u1ecb c\u1ee7a b\u1ea1n h\u00e3y ch\u1ecdn v\u00e0o \u0111\u1ec3 xem ta c\u00f3 g\u00ec n\u00e0o ",
                        "Di chuy\u1ec3n khung ch\u1ecdn t\u1edbi \u0111\u00e2y",
                },
                {
                        "\u0110\u00e2y ch\u00ednh l\u00e0 ph\u1ea7n Trang b\u1ecb gi\u00fap cho b\u1ea1n bi\u1ebft \u0111\u01b0\u1ee3c m\u00ecnh \u0111ang c\u00f3 nh\u1eefng g\u00ec tr\u00ean ng\u01b0\u1eddi",
                        "Ph\u1ea7n b\u00ean tr\u00e1i hi\u1ec3n th\u1ecb nh\u00e2n v\u1eadt v\u00e0 th\u00f4ng tin s\u1ee9c kh\u1ecfe,\u0111i\u1ec3m pk c\u1ee7a b\u1ea1n",
                        "B\u00ean ph\u1ea3i l\u00e0 th\u00f4ng tin v\u1ec1 s\u00e1t th\u01b0\u01a1ng, ph\u00f2ng th\u1ee7 v\u00e0 % kh\u00e1ng b\u1ea1n \u0111ang c\u00f3",
                        "C\u00f2n d\u01b0\u1edbi n\u00e0y l\u00e0 ch\u00ednh l\u00e0 c\u00e1c v\u1eadt ph\u1ea9m b\u1ea1n \u0111ang c\u00f3 tr\u00ean ng\u01b0\u1eddi",
                        "Khi b\u1ea1n c\u00f3 m\u1ed9t m\u00f3n \u0111\u1ed3 trong H\u00e0nh trang v\u00e0 mu\u1ed1n m\u1eb7c v\u00e0o ng\u01b0\u1eddi",
                        "B\u1ea1n c\u0169ng c\u00f3 th\u1ec3 v\u00e0o \u0111\u00e2y ch\u1ecdn \u0111\u00fang v\u1ecb tr\u00ed t\u01b0\u01a1ng \u1ee9ng v\u00e0 ch\u1ecdn thay \u0111\u1ed5i",
                        "Ngo\u00e0i ra n\u00f3 c\u00f2n gi\u00fap b\u1ea1n so s\u00e1nh khi c\u00f3 nhi\u1ec1u m\u00f3n \u0111\u1ed3 c\u00f9ng lo\u1ea1i n\u1eefa",
                        "H\u00e3y th\u1eed ch\u1ee9c n\u0103ng n\u00e0y khi b\u1ea1n nh\u1eb7t dc 1 v\u00e0i m\u00f3n \u0111\u1ed3 n\u00e0o \u0111\u00f3",
                        "Gi\u1edd h\u00e3y tr\u1edf ra \u0111\u1ec3 ti\u1ebfp t\u1ee5c cu\u1ed9c phi\u00eau l\u01b0u th\u00f4i",
                        "Nh\u1ea5n ph\u00edm ch\u1ecdn ph\u1ea3i \u0111\u1ec3 tho\u00e1t ra",
                },
                {
                        "",
                        "\u0110\u00e2y l\u00e0 b\u1ea3n \u0111\u1ed3 nh\u1ecf gi\u00fap b\u1ea1n c\u00f3 1 g\u00f3c nh\u00ecn l\u1edbn h\u01a1n v\u1ec1 khu v\u1ef1c \u0111ang \u0111\u1ee9ng",
                        "H\u00e3y ch\u00fa \u00fd \u0111\u1ebfn \u0111i\u1ec3m ch\u1edbp m\u00e0u v\u00e0ng tr\u00ean b\u1ea3n \u0111\u1ed3 \u0111\u00f3 ch\u00ednh l\u00e0 n\u01a1i b\u1ea1n c\u1ea7n \u0111\u1ebfn",
                        "Ph\u1ea7n th\u00f4ng tin v\u1ec1 m\u00e1u, n\u0103ng l\u01b0\u1ee3ng, c\u1ea5p \u0111\u1ed9 c\u1ee7a b\u1ea1n l\u00e0 \u0111\u00e2y.",
                        "Khi b\u1ea1n ch\u1ecdn \u0111\u1ebfn 1 m\u1ee5c ti\u00eau n\u00e0o \u0111\u00f3 th\u00ec th\u00f4ng tin m\u1ee5c ti\u00eau s\u1ebb hi\u1ec7n \u1edf \u0111\u00e2y.",
                        "N\u1ebfu mu\u1ed1n thay \u0111\u1ed5i m\u1ee5c ti\u00eau b\u1ea1n ch\u1ec9 c\u1ea7n nh\u1ea5n ph\u00edm ch\u1ecdn ph\u1ea3i.",
                        "B\u1ea1n c\u00f3 \u0111\u1ebfn 2 thanh k\u1ef9 n\u0103ng h\u00e3y d\u00f9ng ph\u00edm 0 thay \u0111\u1ed5i",
                        "Ph\u00edm * d\u00f9ng \u0111\u1ec3 chat v\u00e0 ph\u00edm # s\u1ebd gi\u00fap b\u1ea1n m\u1edf ph\u1ea7n s\u1ef1 ki\u1ec7n c\u1ee7a m\u00ecnh.",
                },
                {
                        "B\u1ea1n v\u1eeba l\u00ean \u0111\u01b0\u1ee3c 1 c\u1ea5p, v\u00e0 s\u1ebd c\u00f3 r\u1ea5t nhi\u1ec1u \u0111i\u1ec1u hay ho khi l\u00ean c\u1ea5p m\u00e0 b\u1ea1n c\u1ea7n ph\u1ea3i bi\u1ebft",
                        "Gi\u1edd th\u00ec h\u00e3y v\u00e0o H\u00e0nh Trang - Nh\u00e2n v\u1eadt xem n\u00e0o.",
                        "Nh\u1ea5n ch\u1ecdn tr\u00e1i \u0111\u1ec3 v\u00e0o h\u00e0nh trang",
                },
                {
                        "\u0110\u00e2y l\u00e0 ph\u1ea7n Th\u00f4ng tin n\u01a1i cung c\u1ea5p cho b\u1ea1n m\u1ecdi th\u1ee9 v\u1ec1 ch\u1ec9 s\u1ed1 c\u1ee7a b\u1ea3n th\u00e2n",
                        "\u0110\u00e2y l\u00e0 4 m\u1ee5c S\u1ee9c m\u1ea1nh, Kh\u00e9o l\u00e9o, Th\u1ec3 l\u1ef1c, Tin th\u1ea7n.",
                        "M\u1ed7i l\u1ea7n l\u00ean c\u1ea5p th\u00ec m\u1ed5i m\u1ee5c s\u1ebd \u0111\u01b0\u1ee3c c\u1ed9ng th\u00eam 1 \u0111i\u1ec3m",
                        "Ngo\u00e0i ra b\u1ea1n s\u1ebd c\u00f3 5 \u0111i\u1ec3m \u0111\u1ec3 c\u1ed9ng th\u00eam v\u00e0o, v\u00e0 c\u1ed9ng v\u00e0o \u0111\u00e2u, \u0111\u00fang hay sai do ch\u00ednh b\u1ea1n quy\u1ebft \u0111\u1ecbnh.",
                        "Ph\u1ea7n b\u00ean d\u01b0\u1edbi ch\u00ednh l\u00e0 to\u00e0n b\u1ed9 th\u00f4ng tin v\u1ec1 ch\u1ec9 s\u1ed1 c\u1ee7a b\u1ea1n",
                        "Gi\u1edd ta h\u00e3y th\u1eed c\u1ed9ng v\u00e0o S\u1ee9c Kh\u1ecfe v\u00e0i \u0111i\u1ec3m \u0111\u1ec3 th\u1ea5y s\u1ef1 thay \u0111\u1ed5i.",
                        "Di chuy\u1ec3n t\u1edbi \u0111\u00e2y v\u00e0 nh\u1ea5n ch\u1ecdn",
                        "R\u1ea5t t\u1ed1t, ch\u1ec9 s\u1ed1 c\u1ee7a b\u1ea1n \u0111\u00e3 t\u0103ng l\u00ean 1 \u00edt r\u1ed3i.",
                        "Khi l\u00ean c\u1ea5p th\u00ec k\u1ef9 n\u0103ng c\u1ee7a b\u1ea1n c\u0169ng \u0111\u01b0\u1ee3c n\u00e2ng cao, h\u00e3y v\u00e0o xem th\u1eed n\u00e0o.",
                        "Di chuy\u1ec3n khung ch\u1ecdn t\u1edbi \u0111\u00e2y",
                },
                {
                        "\u0110\u00e2y l\u00e0 ph\u1ea7n K\u1ef9 N\u0103ng, n\u01a1i cho b\u1ea1n bi\u1ebft t\u1ea5t c\u1ea3 c\u00e1c tuy\u1ec7t chi\u00eau m\u00ecnh c\u00f3 th\u1ec3 h\u1ecdc.",
                        "C\u00e1c d\u00e3y b\u00ean tr\u00e1i l\u00e0 k\u1ef9 n\u0103ng V\u1eadt l\u00fd",
                        "Khi mu\u1ed1n bi\u1ebft th\u00f4ng tin v\u1ec1 k\u1ef9 n\u0103ng \u0111\u00f3 b\u1ea1n ch\u1ec9 c\u1ea7n ch\u1ecdn v\u00e0o n\u00f3.",
                        "B\u00ean ph\u1ea3i l\u00e0 c\u00e1c k\u1ef9 n\u0103ng ma thu\u1eadt.",
                        "M\u1ed7i khi l\u00ean 1 c\u1ea5p b\u1ea1n s\u1ebd c\u00f3 1 \u0111i\u1ec3m k\u1ef9 n\u0103ng \u0111\u1ec3 c\u1ed9ng v\u00e0o",
                        "V\u00e0 c\u0169ng nh\u01b0 \u0111i\u1ec3m ti\u1ec1m n\u0103ng c\u1ed9ng v\u00e0o \u0111\u00e2u \u0111\u00f3 l\u00e0 t\u00f9y quy\u1ebft \u0111\u1ecbnh c\u1ee7a b\u1ea1n.",
                        "Gi\u1edd h\u00e3y c\u1ed9ng v\u00e0o 1 k\u1ef9 n\u0103ng, nh\u1edb xem k\u1ef9 th\u00f4ng tin xem b\u1ea1n th\u00edch h\u1ee3p v\u1edbi c\u00e1i n\u00e0o h\u01a1n nha.",
                        "Ch\u1ecdn v\u00e0o 1 k\u1ef9 n\u0103ng r\u1ed3i nh\u1ea5n c\u1ed9ng \u0111i\u1ec3m",
                        "\u0110\u01b0\u1ee3c r\u1ed3i,v\u00e0 c\u0169ng nh\u01b0 b\u00ecnh m\u00e1u b\u1ea1n c\u00f3 th\u1ec3 g\u00e1n v\u00e0o ph\u00edm \u0111\u1ec3 s\u1eed d\u1ee5ng nhanh.",
                        "H\u00e3y g\u00e1n v\u00e0o 1 ph\u00edm n\u00e0o \u0111\u00f3 r\u1ed3i ra ngo\u00e0i ki\u1ec3m tra s\u1ee9c m\u1ea1nh c\u1ee7a n\u00f3 xem sao.",
                        ""
                },
                {
                        "B\u1ea1n v\u1eeba nh\u1eadn m\u1ed9t nhi\u1ec7m v\u1ee5 m\u1edbi,h\u00e3y v\u00e0o H\u00e0nh Trang - Nh\u00e2n v\u1eadt \u0111\u1ec3 xem l\u1ea1i th\u00f4ng tin nhi\u1ec7m v\u1ee5 \u0111\u00f3 n\u00e0o.",
                        "Di chuy\u1ec3n khung ch\u1ecdn t\u1edbi \u0111\u00e2y",
                        "\u0110\u00e2y ch\u00ednh l\u00e0 m\u1ee5c nhi\u1ec7m v\u1ee5 gi\u00fap b\u1ea1n qu\u1ea3n l\u00fd th\u00f4ng tin nhi\u1ec7m v\u1ee5 c\u1ee7a m\u00ecnh",
                        "Th\u1ebb b\u00ean tr\u00e1i l\u00e0 t\u1ed5ng h\u1ee3p t\u1ea5t c\u1ea3 nhi\u1ec7m v\u1ee5 b\u1ea1n \u0111ang l\u00e0m.",
                        "Th\u1ebb b\u00ean ph\u1ea3i l\u00e0 c\u00e1c nhi\u1ec7m v\u1ee5 \u0111\u00e3 xong v\u00e0 c\u00f3 th\u1ec3 tr\u1ea3.",
                        "Khi mu\u1ed1n bi\u1ebft th\u00eam th\u00f4ng tin v\u1ec1 nhi\u1ec7m v\u1ee5 n\u00e0o \u0111\u00f3 ch\u1ec9 c\u1ea7n b\u1ea1n di chuy\u1ec3n m\u1ee5c ch\u1ecdn t\u1edbi \u0111\u00f3, r\u1ed3i nh\u1ea5n xem.",
                        "B\u1ea1n c\u0169ng c\u00f3 th\u1ec3 xem ph\u1ea7n b\u1ea3n \u0111\u1ed3 l\u1edbn \u0111\u1ec3 bi\u1ebft r\u00f5 h\u01a1n v\u1ec1 v\u1ecb tr\u00ed hi\u1ec7n t\u1ea1i c\u0169ng nh\u01b0 n\u1edbi c\u1ea7n ph\u1ea3i \u0111\u1ebfn.",
                        ""
                }

        };

        // Has the same ten row lengths as mHelp, so mHelpPoint[r][c] exists exactly when
        // mHelp[r][c] does; for example, both rows at index 2 have thirteen entries, 0 to 12. Most
        // positions are empty strings, and a few repeat mHelp exactly: positions 1, 2 and 4 of row
        // 5, and position 7 of row 8. Row 1 puts seven empty strings on one source line, and these
        // still count as seven separate entries.
        mHelpPoint = new String[][]{
                {
                        "",
                        "",
                        "Ch\u1ea1m v\u00e0o c\u00e1c ph\u00edm m\u0169i t\u00ean \u0111\u1ec3 di chuy\u1ec3n",
                        "B\u1ea1n c\u0169ng c\u00f3 th\u1ec3 ch\u1ea1m v\u00e0o c\u00e1c v\u00f9ng tr\u1ed1ng tr\u00ean m\u00e0n h\u00ecnh n\u1ebfu mu\u1ed1n di chuy\u1ec3n \u0111\u1ebfn \u0111\u00f3 khi kich ho\u1ea1t ch\u1ee9c n\u0103ng Touch",
                        "",
                },
                {
                        "R\u1ea5t t\u1ed1t,h\u00e3y t\u00ecm 1 con qu\u00e1i sau \u0111\u00f3 ch\u1ea1m v\u00e0o \u0111\u00e2y \u0111\u1ec3 \u0111\u00e1nh n\u00f3.",
                        "", "", "","","","","",
                        "\u0110\u1ec3 v\u00e0o \u0111\u00f3 b\u1ea1n h\u00e3y nh\u1ea5n v\u00e0o Menu ho\u1eb7c v\u00e0o khung th\u00f4ng tin ph\u00eda tr\u00ean.",
                        "Ch\u1ea1m v\u00e0o \u0111\u00e2y \u0111\u1ec3 v\u00e0o h\u00e0nh trang.",
                },
                {
                        "",
                        "",
                        "H\u00e3y th\u1eed s\u1eed d\u1ee5ng b\u00ecnh m\u00e1u b\u1eb1ng c\u00e1ch ch\u1ea1m v\u00e0o b\u00ecnh m\u00e1u",
                        "Ch\u1ea1m 1 l\u1ea7n n\u1eefa \u0111\u1ec3 b\u1ea5t menu v\u00e0 ch\u1ecdn m\u1ee5c s\u1eed d\u1ee5ng",
                        "Ch\u1ea1m v\u00e0o \u0111\u00e2y v\u00e0 ch\u1ecdn s\u1eed d\u1ee5ng",
                        "", "",
                        "H\u00e3y l\u1ea1i Ch\u1ecdn b\u00ecnh m\u00e1u 1 l\u1ea7n n\u1eefa",
                        "",
                        "Ch\u1ea1m v\u00e0o \u0111\u00e2y v\u00e0 ch\u1ecdn m\u1ee5c g\u00e1n ph\u00edm",
                        "Ch\u1ea1m v\u00e0o \u0111\u00e2y v\u00e0 ch\u1ecdn m\u1ee5c g\u00e1n ph\u00edm",
                        "",
                        "",
                },
                {
                        "",
                        "",
                        "",
                        "",
                        "Ch\u1ea1m v\u00e0o \u0111\u00e2y v\u00e0 ch\u1ecdn s\u1eed d\u1ee5ng",
                        "",
                        "",
                        "",
                        "Ch\u1ea1m v\u00e0o \u0111\u00e2y \u0111\u1ec3 m\u1edf Trang B\u1ecb",
                },
                {
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "Ch\u1ea1m v\u00e0o \u0111\u00e2y \u0111\u1ec3 tr\u1edf l\u1ea1i",
                },
                {
                        "",
                        "\u0110\u00e2y l\u00e0 b\u1ea3n \u0111\u1ed3 nh\u1ecf gi\u00fap b\u1ea1n c\u00f3 1 g\u00f3c nh\u00ecn l\u1edbn h\u01a1n v\u1ec1 khu v\u1ef1c \u0111ang \u0111\u1ee9ng",
                        "H\u00e3y ch\u00fa \u00fd \u0111\u1ebfn \u0111i\u1ec3m ch\u1edbp m\u00e0u v\u00e0ng tr\u00ean b\u1ea3n \u0111\u1ed3 \u0111\u00f3 ch\u00ednh l\u00e0 n\u01a1i b\u1ea1n c\u1ea7n \u0111\u1ebfn",
                        "",
                        "Khi b\u1ea1n ch\u1ecdn \u0111\u1ebfn 1 m\u1ee5c ti\u00eau n\u00e0o \u0111\u00f3 th\u00ec th\u00f4ng tin m\u1ee5c ti\u00eau s\u1ebb hi\u1ec7n \u1edf \u0111\u00e2y.",
                        "N\u1ebfu mu\u1ed1n thay \u0111\u1ed5i m\u1ee5c ti\u00eau b\u1ea1n ch\u1ec9 c\u1ea7n ch\u1ea1m v\u00e0o \u0111\u00e2y.",
                        "B\u1ea1n c\u00f3 \u0111\u1ebfn 2 thanh k\u1ef9 n\u0103ng h\u00e3y ch\u1ea1m v\u00e0o \u0111\u00e2y \u0111\u1ec3 thay \u0111\u1ed5i",
                        "Khi c\u1ea7n giao ti\u1ebfp nh\u1eefng ng\u01b0\u1eddi \u0111\u1ee9ng g\u1ea7n th\u00ec h\u00e3y ch\u1ea1m v\u00e0o \u0111\u00e2y \u0111\u1ec3 chat nha.",
                },
                {
                        "",
                        "",
                        "Ch\u1ea1m v\u00e0o \u0111\u00e2y v\u00e0 ch\u1ecdn H\u00e0nh trang-Nh\u00e2n v\u1eadt",
                },
                {
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "Ch\u1ea1m v\u00e0o \u0111\u00e2y \u0111\u1ec3 c\u1ed9ng \u0111i\u1ec3m.",
                        "",
                        "",
                        "Ch\u1ea1m v\u00e0o \u0111\u00e2y \u0111\u1ec3 m\u1edf K\u1ef9 N\u0103ng",
                },
                {
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "Ch\u1ecdn v\u00e0o 1 k\u1ef9 n\u0103ng r\u1ed3i nh\u1ea5n c\u1ed9ng \u0111i\u1ec3m",
                        "",
                        "",
                        "",
                },
                {
                        "",
                        "Ch\u1ea1m v\u00e0o \u0111\u00e2y \u0111\u1ec3 m\u1edf Nhi\u1ec7m V\u1ee5",
                        "",
                        "",
                        "",
                        "Khi mu\u1ed1n bi\u1ebft th\u00eam th\u00f4ng tin v\u1ec1 nhi\u1ec7m v\u1ee5 n\u00e0o \u0111\u00f3 b\u1ea1n ch\u1ec9 c\u1ea7n ch\u1ea1m v\u00e0o n\u00f3.",
                        "",
                        "",
                }

        };
    }
}
