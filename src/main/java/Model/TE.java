/*
 * Fills a set of inherited text fields with English wording: the TE constructor assigns single
 * labels, prompts and messages, plus arrays of map names, tips, quick-chat phrases, option lists
 * and tutorial pages. Nothing is computed and nothing is read from outside. The constructor is one
 * straight run of assignments, so where a field is assigned twice, only the later value remains
 * once construction ends. Several arrays hold parallel data by position, so changing the order or
 * length of one can break its pairing with another.
 */
package Model;

/**
 * Declares no fields of its own, so each name assigned below must already be an accessible field
 * of T or a type above it. A new text key has to be added there before it can be set here. Any
 * inherited field this class does not assign keeps whatever value T or its field initializers gave
 * it.
 */
public class TE extends T {

    /**
     * No super call is written, so T's no-argument constructor runs first and must exist. Every
     * assignment here therefore replaces any value T had put in the same field. The body takes no
     * input and has no branches.
     */
    public TE() {
        // Pairs with bathieuung on the next line: both begin "Effect: " and differ only in the
        // final word, so a toggle can swap one for the other without changing the layout of the
        // prefix.
        tathieuung = "Effect: OFF";
        bathieuung = "Effect: ON";
        khac = "Others";
        chonsv = "Select Region";

        dapnhanh = "Upgrade fast";
        thanhcong = "Upgrade success";
        thatbai = "Upgrade fail";
        // The count of five here is only wording. Nothing in this constructor ties it to a rule,
        // so editing the number changes what the player reads and nothing else. The same count
        // appears again in hopNguyenLieu.
        bonguyenlieu = "Place 5 materials and I will upgrade them for you.";
        hoprac = "Create";
        // members and thoigianconlai both end in a space, so any value written directly after them
        // stays separated from the label.
        members = "Members: ";
        thoigianconlai = "Time ";
        // Holds 92 entries, indexed 0 to 91. The last four read "Map 88" to "Map 91", so for those
        // entries the text matches the index; for example, index 88 holds "Map 88". Some text
        // repeats: "Cliff" at 39 and 44, "Arena" at 36, 46 and 87, "Equip" at 53 and 55, and
        // "Prepare" at 57 and 59. The text alone therefore does not identify a position. Inserting
        // or removing an entry shifts every later index, which would move 88 to 91 out of step
        // with their labels.
        mapName = new String[]{
                "Small Village", "Wolf Village", "Mines", "Edge of the Forest", "Fire Cave",
                "Illusion Forest", "Canyon", "Wolf Prairie", "Mysterious Valley", "Memory Lake",
                "Empty Zone", "Coast", "Rock Cliff", "Barrier Reef", "Shipwreck",
                "Swamp", "Ancient Temple", "Bat Cave", "Devil Wolf Cave", "Sea Coast",
                "Desert", "Sand Dune", "Subsidence Zone", "Death Pit", "Sandy Graveyard",
                "Dead Forest", "Hot Springs", "Stone Valley",
                "Guardian Boss", "Catacomb Level 1", "Catacomb Level 2", "Catacomb Level 3", "Mummy Boss",
                "City of Gold", "West Side", "East Side", "Arena", "Terrace",
                "Mountain Pass", "Cliff", "Rainbow Mountain", "Entrance to Upper World", "Narrow Pass",
                "Underground Entrance", "Cliff", "Entrance to Lower World", "Arena", "Corpse Hill",
                "Crossroads of death", "Phó bản mới", "Garden",
                "Heaven Gate", "Hell Gate", "Equip",
                "Light Village", "Equip", "Wind Village", "Prepare", "Lightning Village", "Prepare", "Fire Village",
                "Battlefield", "Hell floors 1",
                "Forest medusa", "Forest Chimera", "Forest monsters",
                "Waterfall", "Harbor Town", "Area south shore", "Area north shore", "Area west coast",
                "forest mouse", "red flower Forest", "Gulf Caribe ", "Maze", "Maze Floor 1", "Maze Floor 2", "Maze Floor 3", "Maze Floor 4", "Maze Final Floor",
                "PK", "", "Marketplace", "East Door", "West Door", "South Door", "North Door", "Arena",
                "Map 88", "Map 89", "Map 90", "Map 91"
        };
        // The once-per-day limit is only text in this message. No check for it exists in this
        // constructor.
        hetlannap = "Players can only top up once per day.  Please try again tomorrow.";
        hide = "Hide";
        hidefull = "Hide Full";
        // hiennguoichoi and annguoichoi are the show and hide labels. hoihienguoichoi and
        // hoiannguoichoi are the matching questions, so the four work as two label-and-question
        // pairs.
        hiennguoichoi = "Show other players";
        hoihienguoichoi = "Do you want show other players";
        hoiannguoichoi = "Do you want hide other players";
        annguoichoi = "Hide other players";
        trangbi1 = "Equipment 1";
        trangbi2 = "Equipment 2";
        quaylai = "return";
        // Written as a yes/no question, so it can sit beside the yes and no labels assigned
        // further down.
        can_not_move = "You can not move when you are selling.  Do you want to stop selling?";
        nhapSlogan = "Enter Shop Name";
        hoanthanh = "Complete";
        nhapsai = "Error.  Please re-enter.";
        // Ends in ": " so an item name written directly after it reads as the object of the
        // sentence.
        hoidaugia = "You want to sell: ";
        nhapgiaban = "Enter price";
        daugia = "Sell";
        gianHang = "Store";
        NghiBan = "Stop Selling";
        // The trailing space keeps a time value written after the label apart from the word
        // "after:".
        TimeThachDau = "Challenge begins after: ";
        chuaboduclo = "Let's put your mystery chisel and your item, after that I will chisel for you a hole";
        DucLo = "Made Hole";
        muaNhieu = "Buy more";
        bongoc = "Put gem on, and I will graft gem for you";
        hopngoc = "Mix gem";
        hetNgoc = "you have run of out this gems, let's go out and kill monsters to collect gems and bring them back to me";
        khongbothem = "can not add anymore";
        chuaboitem = "Please put your weapons, i will mix gem for you";
        bovao = "Put in";
        khamNgoc = "Add gem";
        khongcongua = "You not have mount in inventory.";
        Logifail = "Connect failure, please check your internet connection.";
        Tips = "Tips: ";
        // Thirteen tips, indexed 0 to 12. The durations and levels inside them ("12 hours", "level
        // 20", "2s") are plain text with no link to any setting here. Adding a tip only lengthens
        // the array.
        mTips = new String[]{
                "Hold Chat button 2s to open Quick Chat Menu.",
                "Lucky boxes will randomly appear every hour.",
                "A guild can own more than one mine.",
                "Hunt monsters and do challenges to boost your fame.",
                "Fame declines when characters are inactive.",
                "The dungeon is a great way to find Pet eggs.",
                "See Mr Ballard in the Fire Cave to register for the Arena.",
                "Bosses are reborn after 12 hours.",
                "Use enhanced items to randomly receive bone.",
                "Players that reach level 20 should beware of ghosts!",
                "Stand still or use food to restore HP.",
                "Use Tyche Coins to enter Zone 2 for free.",
                "In Zone 2, drop rates and experience are higher than other zones."
        };
        // Eighteen fixed phrases, indexed 0 to 17. Their order is the only thing that ties a
        // position to a phrase, so reordering changes which phrase sits at each index.
        mQuickChat = new String[]{
                "muahahaha!!!",
                "Wait for me a bit!",
                "Noob!",
                "Pro!",
                "Too lag!",
                "Party?",
                "Everyone gathers",
                "Let's go",
                "Let's invaded mine!",
                "Let's hunt boss!",
                "Who killed me!",
                "Too crowded!",
                "Do you want PK?",
                "Please invite me to guild!",
                "Recruiting members!",
                "Go to bed",
                "dangerous! Run",
                "Help me!!!"
        };
        // The labels from TchangSv through textHoiXuongNgua cover mounts. textHoiXuongNgua is
        // phrased as a yes/no question for the choice to dismount.
        TchangSv = "You've to change to Global Server. Please, use another account to login";
        TuseNgua = "Mounts";
        TisNguaNau = "Can't attack on horse!";
        speedUp = "Speed up";
        textXuongNgua = "Off the horse";
        textHoiXuongNgua = "Horses will be lost when off the horse, you do want to off the horse ?";
        infoArena = "Battlefield information";
        // The trailing space keeps a countdown value written after this label separated from it.
        backBattlefield = "Join battlefield after: ";
        // yes and no are the generic answer labels. oldPlayer and newPlayer, further down, repeat
        // the same two words for the first-run question.
        yes = "Yes";
        no = "No";
        choimoi = "New Game";
        choi_daco_TK = "Continue";
        daco_TK = "Sign In";
        doi_TK_khac = "Change Account";
        minutes = "minutes";
        changeScrennSmall = "Low Resolution";
        normalScreen = "High Resolution";
        // Asks for confirmation before a resolution change. changeScrennSmall and normalScreen
        // above are the two choices it refers to.
        changeSizeScreen = "Game must be restarted to change resolution, Proceed ? ";
        del = "Delete";
        username = "Username";
        password = "Password";
        login = "Login";
        menu = "Menu";
        select = "Select";
        close = "Close";
        waitLogin = "Logging, Please wait...";
        nulluserpass = "Please select your character.";
        next = "Next";
        server = "Server";
        create = "Create";
        // level ends in a space so a number written after it is separated. Lv has no space and is
        // the short form.
        level = "Level ";
        Lv = "Lv";
        namePlayer = "Character Name";
        // The minimum of six characters is stated only in this text. No length check is made here.
        nameMin6char = "Name can not less 6 characters.";
        back = "Back";
        remember = "Remember";
        hotKey = "Hotkey";
        congdiem = "Add point";
        phim = "Key";
        giaotiep = "Chat";
        createChar = "Create New";
        buy = "Buy";
        // diemtiemnang, diemkynang and nhanvat each end in ": ", leaving room for a value written
        // directly after them.
        diemtiemnang = "Attribute points: ";
        diemkynang = "Skill points: ";
        nhanvat = "Character: ";
        mainQuest = "Main task";
        subQuest = "Sub task";
        viewMap = "Map";
        nhan = "Receive";
        tra = "Completed";
        cancel = "Cancel";
        quest = "Quest";
        chat = "Chat";
        noMessage = "No messages";
        delTabChat = "Close tab";
        read = "Read";
        view = "View";
        change = "Change";
        equip = "Equipment";
        setPoint = "Add point";
        cong = "Add";
        danglaydulieu = "Loading..";
        hoihuyQuest = "Do you want to quit this quest?";
        // Ends in a space with no question mark, so it reads as finished only once an item name or
        // amount is written after it. hoisell further down has the same shape.
        hoiBuy = "Do you want to buy ";
        pleaseWait = "Please wait";
        leftRing = "Left ring";
        rightRing = "Right ring";
        hoiDelItem = "Do you want to drop this item ?";
        nhapsoluongcanmua = "Enter quantity you want to buy:";
        khongcovatphanphuhop = "Inventory does not have appropriate item.";
        cong1diem = "Do you want to add 1 point ?";
        // nhapsodiem and nhohonhoacbang both end in a space, so values written between or after
        // them stay separated.
        nhapsodiem = "Enter number of points to ";
        nhohonhoacbang = "less than or equal ";
        cong1kynang = "Do you want to add 1 skill point?";
        setKey = "Set Hotkey";
        nhatdcvatpham = "pick up an item";
        farfocus = "This target is so far away";
        party = "Group";
        noParty = "You do not have any Group close by";
        invite = "Invite";
        mainLeave = "Kicked out from Group";
        leave = "Leaving";
        mainCancle = "The Group disbanded";
        addFriend = "Add friend";
        nullParty = "You don't have Group";
        gianhap = "Join";
        lapnhom = "Create Group";
        khacclass = "You can not use this item.";
        listParty = "Group Member List";
        buySell = "Trade";
        khoa = "Lock";
        // The limit of nine items per trade is only part of this message.
        fullBuySell = "Max of 9 items per trade";
        kynangchuass = "Skill points are not ready";
        price = "Price";
        deleteFriend = "Do you want to delete this person from Friend List?";
        beginChat = "Start to talk with";
        listFriend = "Friend List";
        nullFriend = "Make more friends !";
        hoivaonhom = "Do you want to join this Group?";
        hoilapnhom = "Do you want to create a Group?";
        item = "item";
        dungitem = "Do you want to use this item?";
        use = "Use";
        // Ends in "lvl." with no number, so a level value shown next to it is kept apart from the
        // text.
        underlevel = "To use this item, you must reach lvl.";
        chuahoc = "Haven't learn this skill yet.";
        yeucau = "Require";
        // First of two assignments to nangluong. A later line sets it to "Mana: ", so this value
        // is replaced before the constructor returns and is never seen by code that reads the
        // field afterwards.
        nangluong = "Mana cost ";
        // The labels from delay through somuctieu each end in ": " so they read as the name part
        // of a name-value pair.
        delay = "Time remain: ";
        timebuff = "Time buff: ";
        hieuung = "Effect: ";
        timehieuung = "Buff duration: ";
        tanghpdung = "HP increase: ";
        tangmpdung = "MP increase: ";
        phamvi = "Range: ";
        phamvilan = "Area of Effect: ";
        somuctieu = "Number of targets: ";
        // banthan, moinguoi, trongdoi and kethu are four target-scope labels. buff, active and
        // passive below are three skill-type labels.
        banthan = "Myself";
        moinguoi = "Every body";
        trongdoi = "In Group";
        kethu = "Enemy";
        buff = "Buff";
        active = "Attack";
        passive = "Passive";
        kynang = "Skill ";
        velang = "Go Back";
        muonvelang = "Do you want to revive instantly?";
        sell = "Sell";
        hoisell = "Do you want to sell ";
        LVyeucau = "Required Level: ";
        // Starts with a space so a player name written before it stays separated. chapnhanketban
        // and hoigiaodich follow the same pattern.
        yeucauketban = " wants to be your friend?";
        chapnhan = "Accept";
        tuchoi = "Deny";
        myseft = "Inventory";
        info = "Info";
        trochuyen = "Chat";
        moiParty = "Invite to Group";
        vucbo = "Drop Item";
        // coin and gem are lower case so they can follow a number in the middle of a sentence.
        coin = "gold";
        gem = "gem";
        hoithoat = "Do you want to exit ?";
        exit = "Exit";
        dangdangnhap = "Connecting to server. Please wait.";
        // The question is answered with oldPlayer ("Yes") and newPlayer ("No") on the next two
        // lines.
        hoiFrist = "Have you ever played or owned Knight Online account before? ";
        oldPlayer = "Yes";
        newPlayer = "No";
        register = "Register";
        help = "Help";
        clearData = "Clear Data";
        lienhe = "Would you like to reset your Password in Website?";
        dacotaikhoan = "Already have an account";
        dagoidangky = "Information send. Please wait a few minutes.";
        quenpass = "Forgot Password";
        thulai = "Server Timeout. Please try again.";
        texthelpRegister = "Enter your account and password to register";
        lostMana = "Not enough energy.";
        capdochuadu = "Your level is not enough";
        // nhandc and diemcongvao begin with a space so they can follow earlier text without
        // running into it.
        nhandc = " You receive:";
        diemcongvao = " Extra point ";
        hoisinh = "Revive";
        newParty = "Create new Group";
        oso = "";
        loimoiParty = "Do you want to invite your friend to your Group. OK?";
        moikhoinhom = "You have been kicked out of Group.";
        giaitannhom = "Your Group has been disbanded.";
        roikhoinhom = "You have left the Group.";
        vuataonhom = "Your Group has been created successfully.";
        disconnect = "You have been disconnected from server";
        hoigiaodich = " wants to trade with you. Do you agree?";
        huygiaodich = "Your trade has been canceled.";
        khongthegiaodich = "You cannot trade quest items";
        chuyentien = "Transfer";
        // The ten-million ceiling is stated only in this prompt. This constructor applies no
        // limit.
        nhapsotien = "Enter the money you want to trade(lesser or equal 10 million):";
        xacnhan = "Confirm";
        giaodichthanhcong = "Transaction is completed.";
        giatrinhapsai = "Not enough money to complete.";
        banmuongiaodich = "Did you check and want to trade?";
        xincho = "Please wait";
        setPk = "Change Flag";
        dosat = "PK";
        // on and off end in a space so a feature name written after them reads as one phrase, for
        // example "Enable " followed by "PK".
        on = "Enable ";
        off = "Disable ";
        hut = "avoid attack";
        voigia = "Price: ";
        la = "is";
        tinden = "Inbox";
        // Ends in a space so the maximum number written after it stays separated.
        khongthecong = "The maximum points you can add is ";
        changeArea = "Change Area";
        // Area ends in a space so an area number can follow it. khuvuc, assigned later, holds the
        // same word without the space.
        Area = "Area ";
        nhapsdt = "Enter your account";
        trora = "Back";
        tinnhan = "Message";
        friend = "Friend";
        logout = "Log out";
        autoHP = "Auto use HP/MP";
        auto = "Auto Functions";
        autoFire = "Auto Attack";
        timduongtoilang = "Go to White Wolf village as your mother requested";
        again = "Retry";
        nhanNv = "Accept";
        traNv = "Report";
        tacdunglen = "Have effect on";
        mucdohoanthanh = "Level of accomplishment";
        khongthetraodoi = "Cannot trade this item !";
        xinchogiaodich = "Please wait for trade ";
        xacnhangiaodich = "Trade confirmation";
        chuyensang = "Move to";
        keypad = "keypad";
        touch = "touch";
        Ring = "Ring";
        menuChinh = "MENU";
        chucnang = "Function";
        khuvuc = "Area";
        // The stat labels from chimang through phongthu end in ": ". satthuonglua and satthuongdoc
        // also begin with a space.
        chimang = "Critical: ";
        tatcasatthuong = "All damages: ";
        satthuongvatly = "Physical damage: ";
        satthuonglua = " Fire damage: ";
        satthuongdoc = " Poison damage: ";
        satthuongdien = "Lightning damage: ";
        nedon = "Evade: ";
        phongthu = "Defense: ";
        // The two literals are joined by the compiler into one string containing four spaces
        // between the sentences and no line break.
        hoihelp = "Hi there, you look new." +
                "    Would you like to see our NEW PLAYER TUTORIAL?";
        endHelp = "Turn off Tutorial";
        dangketnoilai = "Reconnecting, please wait.";
        vetruoc = "Back home ";
        toitruoc = "Next page ";
        listnull = "No one in the list";
        suckhoe = "Stamina: ";
        yeusuckhoe = "Not enough Stamina !";
        tabhanhtrang = "Inventory ";
        tabtrangbi = "Equipment";
        tabthongtin = "Character";
        tabkynang = "Skill Tree";
        tabnhiemvu = "Quest";
        tabhethong = "Settings";
        tabchucnang = "Functions";

        // Made only from literals, so the whole text is one compile-time constant. Each "\n"
        // starts a new line when the text is drawn line by line. The two lines that hold only "\n"
        // put two blank lines between the key and NPC guide and the credits block that closes the
        // text.
        strhelp = "-Control Keys\n" +
                "  + Use Arrow Keys or Num 2,4,6,8 to move.\n" +
                "  + Num 5 (or Select Key),1,3,7,9 to use hot keys like Attack skills and Potions\n" +
                "+ Use * key to open Chat tab, use num 0 to switch Hot key Skill tab.\n" +
                "-NPC\n" +
                "  +You can buy Potion (HP, MP…) in Lisa & Emma's Shop.\n" +
                "  +Buy armor in Doubar & Alisama's Shop.\n" +
                "  +Buy weapons in Hammer & Black Eye.\n" +
                "  +Teleport Stone: travel between maps in game.\n" +
                "  +Store your items at Aman & Amin.\n" +
                "  +Zulu: you can change your hair style in Hair Shop and accept daily quest.\n" +
                "  +Wizard: upgrade your equipment and provides materials.\n" +
                "  +Zoro & Benjamin: create your Guild, provide some items in Guild.\n" +
                "  +Commander: accept  your side quests.\n" +
                "  +God of Wings: creates and upgrades your wings.\n" +
                "\n" +
                "\n" +
                "           Knight Online\n" +
                "  Development: Acme Games (VN)\n" +
                "  Sound by www.freesound.org\n" +
                "  Music by audionautix.com\n" +
                "  Thanks for playing game!";
        noichuyen = "Chat";
        download = "Download";
        dcchimang = "Critical";
        dcxuyengiap = "Pierce Attack ";
        mau = "HP: ";
        khangtatcast = "Evade all damage: ";
        xuyengiap = "Pierce Attack: ";
        // Second assignment to nangluong. It replaces "Mana cost " from earlier in this
        // constructor, so "Mana: " is the value the field holds once construction ends.
        nangluong = "Mana: ";
        satthuongbang = "Ice damage: ";
        phansatthuong = "Reflect Damage: ";
        giet = "Kill ";
        nhat = "loot";
        autoItem = "Auto Loot";
        fullInven = "Full Inventory";
        // helpCapchar gives the instruction for the number-click challenge. fullInven and autoItem
        // nearby are short labels.
        helpCapchar = "Click on the right numbers to kill the ghost!";
        cauhinhthap = "Low Graphics";
        naptien = "Purchase";
        dangdungtocnay = "This item is already equipped.";
        dasohuu = "Purchased";
        chapnhanketban = " has accepted your friend request.";
        hang = "Rank";
        chuanhapsdt = "Please enter your email address.";
        chuanhapmk = "Please enter your password.";
        // The example values inside sdtkhople and emailkhople are part of the displayed message,
        // not patterns that anything here checks.
        sdtkhople = "Phone number is not valid. (Example: 0912345678 or 84918765432)";
        emailkhople = "Email address is not valid. (Example: nickname@yahoo.com or nickname@gmail.com)";
        kiemtralai = "Please check your information again, you may use this to recover your password.";
        sdt = "Mobile phone number: ";
        email = "Email address: ";
        nangcapyeucau = "Upgrade required: Lv ";
        thongbaotuserver = "Notification from server";
        khongganmauvaophimnay = "The item cannot place in this hotkey.";
        questitem = "Quest item";
        layra = "To Inventory";
        catvao = "To Storage";
        // nhapsoluongcanlay and nhapsoluongcancat hold identical text, so the two prompts look the
        // same even though they are separate fields.
        nhapsoluongcanlay = "Please enter a number:";
        nhapsoluongcancat = "Please enter a number:";
        sellmore = "Sell all";
        // banhetxanh and khongconxanh match dotrang and doxanh below. The latter two begin with a
        // space so they can follow a count, for example a count followed by " blue item.".
        banhetxanh = "Sell all blue items";
        banhettrang = "Sell all non-magic items";
        khongconxanh = "No blue items found.";
        khongcontrang = "No non-magic items found.";
        dotrang = " non-magic item.";
        doxanh = " blue item.";
        chiphi = "Cost: ";
        nguyenlieu = "Materials:";
        tilemayman = "Lucky chance:";
        // hoac and hay both hold " or ", with spaces on both sides, so either can join two values.
        hoac = " or ";
        dapdo = "Upgrade";
        // hoidapxuluong and dapbangxu end in a space, leaving room for the currency or item
        // written after them.
        hoidapxuluong = "Do you want to upgrade item with ";
        hay = " or ";
        setting = "Settings";
        bovatphamvao = "Chose an item you want to upgrade, I will help you.";
        dapbangxu = "Do you want to upgrade this item with ";
        chest = "Storage Chests";
        namenaptien = "Buy Gems";
        trochuyenvoi = "Speak to ";
        noEvent = "Empty list";
        mevent = "Notifications";
        loimoikb = "Friend Request.";
        moivaoParty = "Invite to Join their Group.";
        loimoigiaodich = "Trade Request.";
        thachdau = "PvP";
        loimoithachdau = "Challenge you in PvP.";
        autoBuff = "Auto Buff";
        thongbao = "Notify";
        hoichoniconclan = "Accept this as your Guild Icon?";
        iconclan = "Guild Icon";
        contentclan = "Unique icon for Guilds.";
        showAuto = " Show Info";
        addmemclan = "Invite to Guild";
        moivaoclan = " invite to join their Guild.";
        loimoivaoclan = "Guild Request.";
        clan = "Guild";
        bieutuong = "Icon: ";
        chuakhauhieu = "Slogan doesn't have.";
        xinvaoclan = "Ask to join Guild";
        xemdanhsach = "Member List";
        gop = "Contribute ";
        // These two prompts differ only in the currency they name. gop above ends in a space for
        // the same kind of join.
        nhapsoxumuongop = "Please enter number of Gold you want to contribute to Guild:";
        nhapsoluongmuongop = "Please enter number of Gems you want to contribute to Guild:";
        doiSlogan = "Change Slogan";
        doiNoiquy = "Change Rules";
        phonghacap = "Promote/Downgrade";
        nhapthongtindoi = "Please enter the info you want to change:";
        slogan = "Slogan";
        noiquy = "Rules";
        thanhvien = "Members";
        chucvu = "Rank: ";
        moiroiclan = "Remove from Guild";
        roiclan = "Leave Guild";
        tabThuLinh = "Guild Leader";
        tabBangHoi = "Guild";
        chattoanbang = "Guild Chat";
        doithongbao = "Changes Notification";
        bankhongconclan = "You are not in Guild.";
        soluong = "Gems: ";
        donggopclan = "Contributes to Guild";
        quyxu = "Gold Fund: ";
        quyngoc = "Gems Fund: ";
        hoibatdosat = "Do you want to enable PK mode?";
        update = "Update List";
        minimap = "Mini Map";
        textkenhthegioi = "World Chat";
        // text2kenhthegioi ends in "- " and kenhthegioi ends in a space, so each can have more
        // text written straight after it. noidungnhusau begins with a space to continue such a
        // sentence.
        text2kenhthegioi = "World Channel - ";
        kenhthegioi = "Do you want to chat in World Channel ";
        noidungnhusau = " with the following content:";
        nhapnoidung = "Enter the content";
        chatParty = "Group Chat";
        phi = "Cost ";
        replace = "Transfer Items";
        // hoichuyendo and qua (" to ") together give a sentence of the form "...upgrading of A to
        // B" when item names are placed after each one.
        hoichuyendo = "Do you want to transfer level upgrading of ";
        qua = " to ";
        dochuyen = "Item use to transfer: ";
        donhan = "Ouput Item: ";
        plusnhanduoc = "The result of Transfer:";
        boitemreplace = "Please select 2 items you want to Transfer. I will cast a spell on them.";
        nhanban = "clone";
        khongconhiemvu = "No new Quest";
        timeyeucau = "Upgrading Time: ";
        taoCanh = "Create Wings";
        // hoiTaoCanh and hoinangcapcanh end in a space, leaving a place for the wing's name to
        // follow.
        hoiTaoCanh = "Would you like to create ";
        Lvsudung = "Level required ";
        nangcap = "Upgrade";
        sudungsau = "Can be used after ";
        phandon = "Reflect";
        hoiroiClan = "Do you want to leave Guild?";
        updateData = "Data is downloading, Please wait a moment.";
        updateok = "Download Data completed.";
        hoinangcapcanh = "Would you like to upgrade ";
        listserver = "Select Server";
        SetMusic = "Sound Settings";
        maychu = "Server ";
        tuoi = "Age: ";
        tancong = "Attack: ";
        choan = "Feed";
        lockMap = "World Map Function is blocking.";
        delMess = "Delete message";
        khongthedung = "Cannot be used. ";
        about = "About";
        // The "\n" splits the title from the version line. The text ends in "Version: " so a
        // version value written after it completes the line.
        textabout1 = "Knight Age Online\nVersion: ";
        // Its three "\n" characters split it into four lines.
        textabout2 = "Contoso Games (VN)\nSound by www.freesound.org\nMusic by audionautix.com\nFor Help: support@mail.example";
        nokiaprivacy = "Privacy";
        thoigianaptrung = "Elapsed time ";
        aptrung = "Hatch";
        nhaptaikhoan = "Enter user account";
        choi = "Play";
        moly = "Lottery";
        startdraw = "Start";
        choitiep = "Redraw";
        chonlai = "Reselect";
        // The count of five is wording only, as in bonguyenlieu.
        hopNguyenLieu = "Placed five materials of the same type, I will help you.";
        hopThanh = "Combine";
        YOUNEED = "You must have";
        // Four rank numerals, indexed 0 to 3.
        mhang = new String[]{"I", "II", "III", "IV"};
        // Seven entries, indexed 0 to 6. Indexes 0 to 5 are titles ordered from "Leader" down to
        // "New Members". Index 6 reads as a departure status rather than a title, so it sits last.
        mChucVuClan = new String[]{"Leader", "Deputy Leader", "Great Knight", "Noble Knight", "Knights of Honor", "New Members", "has left the Guild"};
        // Two labels, each ending in ": " so a level value can follow. Index 0 is music and index
        // 1 is sound.
        mVolume = new String[]{"Background Music: ", "Sound: "};
        // The four labels are the creation steps. mClass on the next line also holds four entries.
        textCreateChar = new String[]{"Class", "Hair", "Eye", "Head"};
        mClass = new String[]{"Warrior", "Assassin", "Sorcerer", "Gunner"};
        // Two rows of two options each. Row 0 names hair colours and row 1 names hair lengths.
        mCreateChar_HAIR = new String[][]{{"Straw", "Dust"}, {"Long", "Short"}};
        // Row 0 has four entries where "Black", "Blue" appears twice. Row 1 has two entries. The
        // rows therefore differ in length, and text alone does not identify a position in row 0.
        mCreateChar_EYE_FACE = new String[][]{{"Black", "Blue", "Black", "Blue"}, {"Normal", "Elf"}};
        // Four attribute names, indexed 0 to 3. mKynangPet at the end holds four labels in the
        // same order.
        mKyNang = new String[]{"Strength", "Dexterity", "Vitality", "Intelligent"};
        // Three paragraphs followed by two empty entries, so the array has length 5.
        story = new String[]{
                "Over 500 years ago, two ancient kingdoms collided and threw the world into chaos. The war eventually ended, but the survivors continued to live in fear as horrific monsters arose from the ashes.",
                "The Fellowship of Knights was created to protect the land and people. Stories of great bravery spread, and it was soon every child's dream to become a heroic knight.",
                "It is time for you to accept this challenge and prove you are worthy to join the Fellowship of Knights.",
                "",
                ""
        };
        // Ten entries. Index 0 removes the flag and indexes 1 to 9 are colours. "Blue" appears at
        // both 3 and 8, so the colour word alone does not identify the index.
        mColorPk = new String[]{" Take off flag ", "Red", "Green", "Blue", "Purple", "Yellow", "Orange", "Pink", "Blue", "Black"};
        // Both entries end in "than " so a threshold value written after them completes the
        // sentence. Index 0 is HP and index 1 is MP.
        mAuto = new String[]{
                "Use HP potion when HP is lower than ",
                "Use MP potion when MP is lower than "
        };
        // The trailing comma before the closing brace is legal in Java and adds no element, so the
        // array has length 2. The second entry differs from the first only by a leading space.
        mUtien = new String[]{
                "Priority: < small to large >",
                " Priority: < small to large >",};
        // Three labels, with a trailing comma that adds nothing. Their order matches the rows of
        // mValueAutoItem: items, then HP and MP, then gold.
        mAutoItem = new String[]{
                "Items ",
                "MP,HP ",
                "Gold ",};
        // Three rows with 5, 4 and 2 options. Each row's text matches the mAutoItem label at the
        // same index, and each row ends with its "do not loot" choice. For example, row 2 is
        // {"Loot", "Do no want to loot"}.
        mValueAutoItem = new String[][]{
                {"Loot all", "Loot from blue items", "Loot from yellow items", "Loot from purple items", "Do not want to loot "},
                {"Loot all", "Only loot HP", "Only loot MP", "Do not loot"},
                {"Loot", "Do no want to loot"}
        };
        // A single entry, "SPACE 5". The same words appear in row 2, entry 10, of mHelpPoint.
        helpMenu = new String[]{
                "SPACE 5"
        };
        // Two quest-state labels: index 0 is in progress and index 1 is completed.
        mQuest = new String[]{"Processing", "Completed"};
        // Ten tutorial pages with 5, 10, 13, 9, 10, 8, 3, 10, 11 and 8 lines. Empty strings sit
        // among the lines, so the count of non-empty lines is lower than a page's length.
        mHelp = new String[][]{{
                "Welcome to Knight and Magic.",
                "To MOVE, use the on-screen arrows here",
                "Or click any place on the screen to go there",
                "",
                "Move to the flashing yellow dot now. "
        },
                {
                        "To FIGHT a monster, just click on it.",
                        "The small blue arrow is where you AIM", "",
                        "Defeat monsters to gain experience and items.",
                        "Hit a few more monsters now.",
                        "",
                        "Items you find will go to your inventory",
                        "To view INVENTORY...", "Click here.",
                        "Then click the BACKPACK icon."
                },
                {
                        "You can keep everything in your inventory. ",
                        "Currently, you have several HP, MP and some item. ",
                        "To USE HP, just click on the red healing potion.",
                        "Then click USE. ",
                        "Use one now",
                        "But there is a faster way.",
                        "Click the healing potion again.",
                        "click here", "and SET HOTKEY.",
                        "To OPEN INVENTORY, click here.",
                        "To GO BACK, click here.",
                        "Do it the same for using keybiindings to mana potion. ",
                        "Try to use HOT KEY when needed."
                },
                {
                        "There are item in your inventory.",
                        "Besides making you look pretty, they will also make you stronger.",
                        "Equipping them will increase your health. ",
                        "Try to equip them now.",
                        "Click Choose and select Use. ",
                        "So simple, right? ",
                        "Whatever you equip, will appear in Inventory. ",
                        "Select inventory to see what you have. ",
                        "Move your cursor here."
                },
                {
                        "Character information helps you know which clothes you are wearing.",
                        "The left side shows character and your rate resistance to effect",
                        "The right side shows attack power and defense.",
                        "This is what you are wearing.",
                        "When you want to equip an item in your inventory. ",
                        "Choose the slot you want and change your item. ",
                        "It is also a great way to compare the power of different items.",
                        "Try this function when you find new loot.",
                        "Now get back to your adventure.",
                        "Right click to exit."
                },
                {"", "A MINI-MAP is in the top right corner.",
                        "The blinking yellow dot tells you where to go.",
                        "This shows your current status",
                        " To VIEW TARGET INFO, touch any target and look here.",
                        "To CHANGE TARGETS, just touch here.",
                        "To CHANGE ACTION BARS, touch here to change.",
                        "To CHAT with nearby players, click here."
                },
                {"One last thing, you earn ATTRIBUTE and SKILL POINTS when you level up.  Open MENU…",
                        "To ADD ATTRIBUTES, click Character",
                        " To ADD SKILLS, click Skill Tree"
                },
                {"To ADD ATTRIBUTES, click Character.",
                        "You will see 4 attributes:  strength, dexterity, vitality & intelligence ",
                        "Every time you level up, you will earn 1 extra point.",
                        "You will also get 5 points to add to your character as you like.",
                        "Look at your character info to see the difference.",
                        "Try to add points into health section to see the change.",
                        "Move here and click Choose.",
                        "Very good.  Now see how your index increased.",
                        "When you level up, your skills will also increase.",
                        "Move cursor to here to see."
                },
                {
                        "To ADD SKILL POINT, click here",
                        "To VIEW QUESTS, click here",
                        "You will learn more about active quests here",
                        "This ends our tutorial. These basic tips should get you to Wolf Village safely.  For more secrets, LIKE us on FB!",
                        "Every time level up will give you 1 free skill point.",
                        "You can put it on any skill you think is best for you.",
                        "You can reset all skill point by using Special Potion from Shop.",
                        "Just select a skill and click Add point.",
                        "Like before, you can also use HOT KEY to act faster.",
                        "Use HOT KEY to any button and go back to check strength.",
                        ""
                },
                {
                        "To view QUEST, click MENU in the top left corner.",
                        "Move cursor here ",
                        "This is menu is your quest log ",
                        "The left tab shows quests you are doing.",
                        "The right tab shows completed quests wanting you to return to the person asking you for help. ",
                        "You will learn more about active quests here.",
                        "These basic tips should get you to Wolf Village safely.  Like us on FB to learn more secrets!",
                        ""
                }
        };

        // Ten rows that follow mHelp's pages in order, mostly with the same lengths. For example,
        // row 2 and page 2 both have 13 entries, and entry 3 of each begins "Then click USE".
        // Empty strings fill the positions that have no text in this array.
        mHelpPoint = new String[][]{{"", "", "To MOVE, use the on-screen arrows here", "Or click any place on the screen to go there", ""},
                {"To FIGHT a monster, just click here.", "", "", "", "", "", "", "", "Choose Menu - Inventory - Character..", "Click here. "},
                {"", "", "To USE HP, just click on the red healing potion", "Then click USE.", "Use one now", "", "",
                        "Click the healing potion again. ", "", "Click here. ", "and SET HOTKEY, then SPACE 5. ", "", ""},
                {"", "", "", "", "Click here and use. ", "", "", "", "Click here to open inventory. "},
                {"", "", "", "", "", "", "", "", "", "Click here to come back. "},
                {"", " The mini-map gives you a bigger view of where you are. ", " The blinking yellow dot shows where to go.",
                        "", " To VIEW TARGET INFO, look here", " To CHANGE TARGET, just touch here",
                        " To CHANGE ACTION BAR, touch here", " To CHAT with other players, click here.", ""},
                {"", "", " Click here"},
                {"", "", "", "", "", "", "Click here to add points.", "", "", "Click here to add skill points "},
                {"", "", "", "", "", "", "", "Choose one skill and add points", "", "", ""},
                {"", "Click here to open Quest.", "", "", "", "When you want to know more about any quest, just click here.", "", ""}
        };
        // The same four attributes as mKyNang, in the same order, held in a separate field so the
        // two can be changed independently.
        mKynangPet = new String[]{"Strength", "Dexterity", "Vitality", "Intelligence"};

    }
}
