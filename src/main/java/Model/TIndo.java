/*
 * Fills the text fields inherited from T with Indonesian wording, all inside one constructor, so
 * every text is in place once the object exists and nothing has to be called afterwards. Single
 * labels, prompts and questions are plain strings. Lists such as map names, tips, quick-chat
 * lines, class names, guild ranks and the tutorial pages are new arrays that replace the
 * references T held. The statements run top to bottom, so when a field is assigned twice, the
 * later text is the one that stays.
 */
package Model;

/**
 * The Indonesian texts: sets the same fields as TE, in Indonesian; the rest keep what T gives them.
 */
public class TIndo extends T {

    /**
     * Java completes T's field initialisers and constructor before this body runs, so each
     * assignment here replaces the value T left in that field. The constructor takes no arguments,
     * reads no state and has no branches.
     */
    public TIndo() {
        // The two effect toggle labels read "Effects: OFF" and "Effects: ON" and share the "Efek:
        // " prefix.
        tathieuung = "Efek: MATI";
        bathieuung = "Efek: HIDUP";
        khac = "Lainnya";
        // chonsv reads "Choose Region".
        chonsv = "Pilih Wilayah";

        // Upgrade texts: a quick upgrade label, then success and failure. bonguyenlieu asks for
        // five materials; that count exists only in the wording, and nothing in this class ties it
        // to a number the game checks.
        dapnhanh = "Tingkatkan cepat";
        thanhcong = "Peningkatan berhasil";
        thatbai = "Peningkatan gagal";
        bonguyenlieu = "Taruh 5 bahan dan aku akan meningkatkannya untukmu.";
        hoprac = "Buat";
        // members ends in a colon and a space, and thoigianconlai ends in a space. Those trailing
        // spaces belong to the text, so anything appended after them stays separated; dropping the
        // space would run the words together.
        members = "Anggota: ";
        thoigianconlai = "Waktu ";
        // mapName holds 92 entries, indices 0 to 91. Index 0 is "Desa Kecil" (Small Village), and
        // the last four read "Peta 88" to "Peta 91", each matching its own index. Several names
        // repeat at different positions: "Arena" at 36, 46 and 87, "Tebing" at 39 and 44,
        // "Perlengkapan" at 53 and 55. A name alone therefore does not identify a position.
        // Inserting or removing an entry shifts every later index by one. Entry 73, "Teluk Karibia
        // ", keeps a trailing space.
        mapName = new String[]{
                "Desa Kecil", "Desa Serigala", "Tambang", "Tepi Hutan", "Gua Api",
                "Hutan Ilusi", "Ngarai", "Padang Serigala", "Lembah Misterius", "Danau Kenangan",
                "Zona Kosong", "Pantai", "Tebing Batu", "Karang Penghalang", "Bangkai Kapal",
                "Rawa", "Kuil Kuno", "Gua Kelelawar", "Gua Serigala Iblis", "Pesisir Laut",
                "Gurun", "Bukit Pasir", "Zona Amblas", "Lubang Maut", "Kuburan Pasir",
                "Hutan Mati", "Mata Air Panas", "Lembah Batu",
                "Bos Penjaga", "Katakombe Lantai 1", "Katakombe Lantai 2", "Katakombe Lantai 3", "Bos Mumi",
                "Kota Emas", "Sisi Barat", "Sisi Timur", "Arena", "Teras",
                "Celah Gunung", "Tebing", "Gunung Pelangi", "Pintu Masuk Dunia Atas", "Jalan Sempit",
                "Pintu Masuk Bawah Tanah", "Tebing", "Pintu Masuk Dunia Bawah", "Arena", "Bukit Mayat",
                "Persimpangan Maut", "Dungeon Baru", "Taman",
                "Gerbang Surga", "Gerbang Neraka", "Perlengkapan",
                "Desa Cahaya", "Perlengkapan", "Desa Angin", "Persiapan", "Desa Petir", "Persiapan", "Desa Api",
                "Medan Perang", "Neraka Lantai 1",
                "Hutan Medusa", "Hutan Chimera", "Hutan Monster",
                "Air Terjun", "Kota Pelabuhan", "Pantai Selatan", "Pantai Utara", "Pantai Barat",
                "Hutan Tikus", "Hutan Bunga Merah", "Teluk Karibia ", "Labirin", "Labirin Lantai 1", "Labirin Lantai 2", "Labirin Lantai 3", "Labirin Lantai 4", "Labirin Lantai Terakhir",
                "PK", "", "Pasar", "Gerbang Timur", "Gerbang Barat", "Gerbang Selatan", "Gerbang Utara", "Arena",
                "Peta 88", "Peta 89", "Peta 90", "Peta 91"
        };
        // States that a player can recharge only once a day; the limit lives in the text, not in
        // this class.
        hetlannap = "Pemain hanya bisa isi ulang sekali sehari.  Silakan coba lagi besok.";
        // Texts for hiding or showing other players: short labels plus two yes/no questions, one
        // to show them and one to hide them.
        hide = "Sembunyikan";
        hidefull = "Sembunyikan Semua";
        hiennguoichoi = "Tampilkan pemain lain";
        hoihienguoichoi = "Apakah Anda ingin menampilkan pemain lain";
        hoiannguoichoi = "Apakah Anda ingin menyembunyikan pemain lain";
        annguoichoi = "Sembunyikan pemain lain";
        // The two equipment set labels, "Equipment 1" and "Equipment 2".
        trangbi1 = "Perlengkapan 1";
        trangbi2 = "Perlengkapan 2";
        quaylai = "kembali";
        // Asks whether to stop selling, because moving is not possible while selling.
        can_not_move = "Anda tidak bisa bergerak saat sedang berjualan.  Berhenti berjualan?";
        nhapSlogan = "Masukkan Nama Toko";
        hoanthanh = "Selesai";
        nhapsai = "Salah.  Silakan masukkan lagi.";
        // hoidaugia ends in a colon and space ("You want to sell: "), and nhapgiaban asks for a
        // price. daugia and NghiBan are the sell and stop-selling labels.
        hoidaugia = "Anda ingin menjual: ";
        nhapgiaban = "Masukkan harga";
        daugia = "Jual";
        gianHang = "Toko";
        NghiBan = "Berhenti Jualan";
        // Countdown prefix for a challenge, ending in a colon and space.
        TimeThachDau = "Tantangan dimulai dalam: ";
        // Socket and gem texts. One prompt asks for a mystery chisel plus an item, to make a hole.
        // Others ask to put in a gem to embed, to combine gems, or say that gems have run out.
        chuaboduclo = "Taruh pahat misteri dan barangmu, lalu aku akan membuatkan lubang untukmu";
        DucLo = "Buat Lubang";
        muaNhieu = "Beli lagi";
        bongoc = "Taruh permata, dan aku akan menanamkannya untukmu";
        hopngoc = "Gabung permata";
        hetNgoc = "Permatamu sudah habis, pergilah berburu monster untuk mengumpulkan permata lalu bawa kembali padaku";
        khongbothem = "tidak bisa menambah lagi";
        chuaboitem = "Silakan taruh senjatamu, aku akan menggabungkan permata untukmu";
        bovao = "Masukkan";
        khamNgoc = "Tanam permata";
        // Tells the player there is no mount in the bag.
        khongcongua = "Anda tidak punya tunggangan di tas.";
        // Connection failure message asking the player to check the internet connection.
        Logifail = "Gagal terhubung, silakan periksa koneksi internet Anda.";
        Tips = "Tips: ";
        // mTips holds 13 tips, indices 0 to 12. Examples: holding Chat for 2 seconds opens quick
        // chat, bosses return after 12 hours, and Zone 2 gives better drops. The numbers in the
        // tips are only wording.
        mTips = new String[]{
                "Tahan tombol Chat 2 detik untuk membuka Menu Chat Cepat.",
                "Kotak keberuntungan muncul acak setiap jam.",
                "Satu guild bisa memiliki lebih dari satu tambang.",
                "Buru monster dan ikuti tantangan untuk menaikkan ketenaranmu.",
                "Ketenaran turun bila karakter tidak aktif.",
                "Dungeon adalah tempat yang bagus untuk mencari telur Pet.",
                "Temui Tuan Ballard di Gua Api untuk mendaftar Arena.",
                "Bos hidup kembali setelah 12 jam.",
                "Gunakan barang yang ditingkatkan untuk mendapat tulang secara acak.",
                "Pemain yang mencapai level 20 harus waspada terhadap hantu!",
                "Diam di tempat atau makan untuk memulihkan HP.",
                "Gunakan Koin Tyche untuk masuk Zona 2 secara gratis.",
                "Di Zona 2, peluang jatuh barang dan pengalaman lebih tinggi dari zona lain."
        };
        // mQuickChat holds 18 short chat lines, from index 0 "muahahaha!!!" to index 17 "Tolong
        // aku!!!" (Help me!!!). Inserting a line moves every later one.
        mQuickChat = new String[]{
                "muahahaha!!!",
                "Tunggu aku sebentar!",
                "Noob!",
                "Pro!",
                "Lag sekali!",
                "Party?",
                "Semua berkumpul",
                "Ayo pergi",
                "Ayo serbu tambang!",
                "Ayo buru bos!",
                "Siapa yang membunuhku!",
                "Terlalu ramai!",
                "Mau PK?",
                "Tolong undang aku ke guild!",
                "Mencari anggota!",
                "Tidur dulu",
                "Bahaya! Lari",
                "Tolong aku!!!"
        };
        // Tells the player to move to a global server and log in with another account.
        TchangSv = "Anda harus pindah ke Server Global. Silakan masuk dengan akun lain";
        TuseNgua = "Tunggangan";
        // Says that attacking is not possible while riding.
        TisNguaNau = "Tidak bisa menyerang di atas kuda!";
        speedUp = "Percepat";
        textXuongNgua = "Turun dari kuda";
        // Warns that the mount disappears after dismounting and asks for confirmation. The text
        // keeps a space before the question mark.
        textHoiXuongNgua = "Kuda akan hilang bila Anda turun, yakin ingin turun dari kuda ?";
        infoArena = "Informasi medan perang";
        backBattlefield = "Masuk medan perang dalam: ";
        // yes and no read "Ya" and "Tidak". oldPlayer and newPlayer further down carry the same
        // two words, but they are separate fields: changing one pair leaves the other as it is.
        yes = "Ya";
        no = "Tidak";
        choimoi = "Permainan Baru";
        choi_daco_TK = "Lanjutkan";
        daco_TK = "Masuk";
        doi_TK_khac = "Ganti Akun";
        minutes = "menit";
        // Low and high resolution labels. changeSizeScreen says a restart is needed and ends with
        // a question mark followed by a space.
        changeScrennSmall = "Resolusi Rendah";
        normalScreen = "Resolusi Tinggi";
        changeSizeScreen = "Game harus dimulai ulang untuk mengganti resolusi, Lanjutkan ? ";
        del = "Hapus";
        // Login screen labels: user name, password, login, menu, select and close.
        username = "Nama pengguna";
        password = "Kata sandi";
        login = "Masuk";
        menu = "Menu";
        select = "Pilih";
        close = "Tutup";
        // waitLogin is shown while logging in. nulluserpass asks for both a name and a password.
        waitLogin = "Sedang masuk, Silakan tunggu...";
        nulluserpass = "Silakan masukkan nama dan kata sandi.";
        next = "Berikutnya";
        server = "Server";
        create = "Buat";
        // level is "Level " with a trailing space, while Lv is the bare short form without one.
        level = "Level ";
        Lv = "Lv";
        namePlayer = "Nama Karakter";
        // Says a name may not be shorter than 6 characters; the limit is stated only in the text
        // here.
        nameMin6char = "Nama tidak boleh kurang dari 6 karakter.";
        back = "Kembali";
        remember = "Ingat";
        hotKey = "Tombol cepat";
        congdiem = "Tambah poin";
        phim = "Tombol";
        giaotiep = "Chat";
        createChar = "Buat Baru";
        buy = "Beli";
        // The attribute point, skill point and character labels all end in a colon and a space.
        diemtiemnang = "Poin atribut: ";
        diemkynang = "Poin skill: ";
        nhanvat = "Karakter: ";
        mainQuest = "Misi utama";
        subQuest = "Misi sampingan";
        viewMap = "Peta";
        // nhan reads "Accept" and tra reads "Done". The quest pair nhanNv and traNv further down
        // reads "Accept" and "Report" instead.
        nhan = "Terima";
        tra = "Selesai";
        cancel = "Batal";
        quest = "Misi";
        chat = "Chat";
        noMessage = "Tidak ada pesan";
        delTabChat = "Tutup tab";
        read = "Baca";
        view = "Lihat";
        change = "Ganti";
        equip = "Perlengkapan";
        setPoint = "Tambah poin";
        cong = "Tambah";
        // Loading text, written with two dots.
        danglaydulieu = "Memuat..";
        hoihuyQuest = "Apakah Anda ingin membatalkan misi ini?";
        hoiBuy = "Apakah Anda ingin membeli ";
        pleaseWait = "Silakan tunggu";
        // Left ring and right ring labels.
        leftRing = "Cincin kiri";
        rightRing = "Cincin kanan";
        hoiDelItem = "Apakah Anda ingin membuang barang ini ?";
        // Asks for the quantity to buy and ends in a colon.
        nhapsoluongcanmua = "Masukkan jumlah yang ingin dibeli:";
        khongcovatphanphuhop = "Tas tidak berisi barang yang sesuai.";
        cong1diem = "Apakah Anda ingin menambah 1 poin ?";
        // Asks for a number of points and ends with "for " plus a trailing space.
        nhapsodiem = "Masukkan jumlah poin untuk ";
        nhohonhoacbang = "kurang dari atau sama dengan ";
        cong1kynang = "Apakah Anda ingin menambah 1 poin skill?";
        setKey = "Atur Tombol Cepat";
        nhatdcvatpham = "mengambil barang";
        farfocus = "Target ini terlalu jauh";
        party = "Grup";
        noParty = "Tidak ada Grup di dekat Anda";
        invite = "Undang";
        mainLeave = "Dikeluarkan dari Grup";
        leave = "Keluar";
        mainCancle = "Grup dibubarkan";
        addFriend = "Tambah teman";
        nullParty = "Anda tidak punya Grup";
        gianhap = "Gabung";
        lapnhom = "Buat Grup";
        khacclass = "Anda tidak bisa memakai barang ini.";
        listParty = "Daftar Anggota Grup";
        buySell = "Dagang";
        khoa = "Kunci";
        // Says a trade holds at most 9 items; the figure is only in the wording.
        fullBuySell = "Maksimal 9 barang per dagang";
        kynangchuass = "Poin skill belum siap";
        price = "Harga";
        deleteFriend = "Apakah Anda ingin menghapus orang ini dari Daftar Teman?";
        beginChat = "Mulai bicara dengan";
        listFriend = "Daftar Teman";
        nullFriend = "Carilah lebih banyak teman !";
        hoivaonhom = "Apakah Anda ingin bergabung dengan Grup ini?";
        hoilapnhom = "Apakah Anda ingin membuat Grup?";
        item = "barang";
        dungitem = "Apakah Anda ingin memakai barang ini?";
        use = "Pakai";
        underlevel = "Untuk memakai barang ini, Anda harus mencapai lvl.";
        chuahoc = "Belum mempelajari skill ini.";
        yeucau = "Syarat";
        // nangluong is set here to "Biaya mana " (mana cost) and set again further down to "Mana:
        // ". The later statement runs last, so an object built here holds "Mana: ". Editing this
        // line alone changes nothing that is read afterwards.
        nangluong = "Biaya mana ";
        delay = "Sisa waktu: ";
        timebuff = "Waktu buff: ";
        hieuung = "Efek: ";
        timehieuung = "Durasi buff: ";
        tanghpdung = "Tambah HP: ";
        tangmpdung = "Tambah MP: ";
        phamvi = "Jangkauan: ";
        phamvilan = "Area efek: ";
        somuctieu = "Jumlah target: ";
        // Skill target labels: self, everyone, party and enemy.
        banthan = "Diri sendiri";
        moinguoi = "Semua orang";
        trongdoi = "Dalam Grup";
        kethu = "Musuh";
        // Skill kind labels: buff, attack and passive.
        buff = "Buff";
        active = "Serang";
        passive = "Pasif";
        kynang = "Skill ";
        velang = "Pulang";
        muonvelang = "Apakah Anda ingin hidup kembali sekarang?";
        sell = "Jual";
        hoisell = "Apakah Anda ingin menjual ";
        LVyeucau = "Level yang dibutuhkan: ";
        // yeucauketban starts with a space (" wants to be your friend?"), like nhandc, diemcongvao
        // and hoigiaodich. Text placed before it then needs no space of its own.
        yeucauketban = " ingin menjadi temanmu?";
        chapnhan = "Terima";
        tuchoi = "Tolak";
        myseft = "Tas";
        info = "Info";
        trochuyen = "Chat";
        moiParty = "Undang ke Grup";
        vucbo = "Buang Barang";
        // coin and gem are lower-case ("emas", "permata").
        coin = "emas";
        gem = "permata";
        hoithoat = "Apakah Anda ingin keluar ?";
        exit = "Keluar";
        dangdangnhap = "Menghubungkan ke server. Silakan tunggu.";
        hoiFrist = "Apakah Anda pernah bermain atau punya akun Knight Online sebelumnya? ";
        // Same words as yes and no, kept in separate fields.
        oldPlayer = "Ya";
        newPlayer = "Tidak";
        register = "Daftar";
        help = "Bantuan";
        clearData = "Hapus Data";
        lienhe = "Apakah Anda ingin mengatur ulang Kata sandi di Situs web?";
        dacotaikhoan = "Sudah punya akun";
        dagoidangky = "Informasi terkirim. Silakan tunggu beberapa menit.";
        quenpass = "Lupa Kata sandi";
        thulai = "Server tidak menjawab. Silakan coba lagi.";
        texthelpRegister = "Masukkan akun dan kata sandi untuk mendaftar";
        lostMana = "Energi tidak cukup.";
        capdochuadu = "Level Anda belum cukup";
        nhandc = " Anda menerima:";
        diemcongvao = " Poin tambahan ";
        hoisinh = "Hidup kembali";
        newParty = "Buat Grup baru";
        oso = "";
        loimoiParty = "Apakah Anda ingin mengundang temanmu ke Grup Anda. OK?";
        moikhoinhom = "Anda telah dikeluarkan dari Grup.";
        giaitannhom = "Grup Anda telah dibubarkan.";
        roikhoinhom = "Anda telah meninggalkan Grup.";
        vuataonhom = "Grup Anda berhasil dibuat.";
        disconnect = "Anda terputus dari server";
        hoigiaodich = " ingin berdagang dengan Anda. Setuju?";
        huygiaodich = "Perdagangan Anda dibatalkan.";
        khongthegiaodich = "Anda tidak bisa memperdagangkan barang misi";
        chuyentien = "Kirim";
        // Asks for an amount of money to trade and mentions a maximum of 10 million; that maximum
        // is wording only.
        nhapsotien = "Masukkan jumlah uang yang ingin diperdagangkan (maksimal 10 juta):";
        xacnhan = "Konfirmasi";
        giaodichthanhcong = "Transaksi selesai.";
        giatrinhapsai = "Uang tidak cukup untuk menyelesaikan.";
        banmuongiaodich = "Sudah diperiksa dan ingin berdagang?";
        xincho = "Silakan tunggu";
        // PK flag texts. on and off end with a space ("Aktifkan ", "Matikan ").
        setPk = "Ganti Bendera";
        dosat = "PK";
        on = "Aktifkan ";
        off = "Matikan ";
        hut = "hindari serangan";
        voigia = "Harga: ";
        la = "adalah";
        tinden = "Kotak Masuk";
        // Says how many points can be added at most, and ends with a space.
        khongthecong = "Poin maksimal yang bisa ditambah adalah ";
        changeArea = "Ganti Area";
        Area = "Area ";
        nhapsdt = "Masukkan akun Anda";
        trora = "Kembali";
        tinnhan = "Pesan";
        friend = "Teman";
        logout = "Keluar akun";
        // Auto functions: auto HP/MP, the auto menu and auto attack.
        autoHP = "Pakai HP/MP otomatis";
        auto = "Fungsi Otomatis";
        autoFire = "Serang Otomatis";
        // Quest direction pointing the player to the White Wolf village.
        timduongtoilang = "Pergilah ke desa Serigala Putih seperti permintaan ibumu";
        again = "Coba lagi";
        nhanNv = "Terima";
        traNv = "Lapor";
        tacdunglen = "Berpengaruh pada";
        mucdohoanthanh = "Tingkat penyelesaian";
        khongthetraodoi = "Barang ini tidak bisa diperdagangkan !";
        xinchogiaodich = "Silakan tunggu perdagangan ";
        xacnhangiaodich = "Konfirmasi perdagangan";
        chuyensang = "Pindah ke";
        keypad = "tombol";
        touch = "sentuh";
        Ring = "Cincin";
        menuChinh = "MENU";
        chucnang = "Fungsi";
        khuvuc = "Area";
        // Combat stat labels, each ending in a colon and space. The fire and poison labels also
        // begin with a space.
        chimang = "Kritikal: ";
        tatcasatthuong = "Semua kerusakan: ";
        satthuongvatly = "Kerusakan fisik: ";
        satthuonglua = " Kerusakan api: ";
        satthuongdoc = " Kerusakan racun: ";
        satthuongdien = "Kerusakan petir: ";
        nedon = "Menghindar: ";
        phongthu = "Pertahanan: ";
        // The two literals are joined at compile time into one constant. The second literal starts
        // with four spaces, so the question follows the greeting after four spaces.
        hoihelp = "Halo, sepertinya Anda pemain baru." +
                "    Apakah Anda ingin melihat PANDUAN PEMAIN BARU?";
        endHelp = "Matikan Panduan";
        dangketnoilai = "Menghubungkan ulang, silakan tunggu.";
        vetruoc = "Halaman sebelumnya ";
        toitruoc = "Halaman berikutnya ";
        listnull = "Daftar kosong";
        suckhoe = "Stamina: ";
        yeusuckhoe = "Stamina tidak cukup !";
        // Tab labels. tabhanhtrang ends with a space.
        tabhanhtrang = "Tas ";
        tabtrangbi = "Perlengkapan";
        tabthongtin = "Karakter";
        tabkynang = "Pohon Skill";
        tabnhiemvu = "Misi";
        tabhethong = "Pengaturan";
        tabchucnang = "Fungsi";

        // strhelp is a single string built from literals joined with +. Each "\n" ends a line, and
        // leading spaces indent the sub-items that start with "+". Key help comes first, then the
        // shops, then two empty lines before a closing block.
        strhelp = "-Tombol Kontrol\n" +
                "  + Gunakan tombol panah atau Num 2,4,6,8 untuk bergerak.\n" +
                "  + Num 5 (atau tombol Pilih),1,3,7,9 untuk memakai tombol cepat seperti skill serangan dan Ramuan\n" +
                "+ Gunakan tombol * untuk membuka tab Chat, num 0 untuk berganti tab Skill tombol cepat.\n" +
                "-NPC\n" +
                "  +Ramuan (HP, MP…) dijual di Toko Lisa & Emma.\n" +
                "  +Baju zirah dijual di Toko Doubar & Alisama.\n" +
                "  +Senjata dijual di Hammer & Black Eye.\n" +
                "  +Batu Teleportasi: berpindah antar peta dalam game.\n" +
                "  +Simpan barangmu di Aman & Amin.\n" +
                "  +Zulu: ganti gaya rambut di Salon dan terima misi harian.\n" +
                "  +Penyihir: meningkatkan perlengkapan dan menyediakan bahan.\n" +
                "  +Zoro & Benjamin: membuat Guild dan menyediakan barang Guild.\n" +
                "  +Komandan: menerima misi sampinganmu.\n" +
                "  +Dewa Sayap: membuat dan meningkatkan sayapmu.\n" +
                "\n" +
                "\n" +
                "           Knight Online\n" +
                "  Pengembang: Acme Games (VN)\n" +
                "  Suara dari www.freesound.org\n" +
                "  Musik dari audionautix.com\n" +
                "  Terima kasih sudah bermain!";
        noichuyen = "Chat";
        download = "Unduh";
        dcchimang = "Kritikal";
        dcxuyengiap = "Serangan Tembus ";
        // More stat labels. mau is the HP label.
        mau = "HP: ";
        khangtatcast = "Hindari semua kerusakan: ";
        xuyengiap = "Serangan Tembus: ";
        // The second assignment to nangluong, and the one that stays once the constructor ends.
        nangluong = "Mana: ";
        satthuongbang = "Kerusakan es: ";
        phansatthuong = "Pantulkan Kerusakan: ";
        giet = "Bunuh ";
        // nhat is lower-case ("ambil", pick up).
        nhat = "ambil";
        autoItem = "Ambil Otomatis";
        fullInven = "Tas Penuh";
        // Tells the player to touch the correct number to kill the ghost.
        helpCapchar = "Sentuh angka yang benar untuk membunuh hantu!";
        cauhinhthap = "Grafik Rendah";
        naptien = "Pembelian";
        dangdungtocnay = "Barang ini sudah dipakai.";
        dasohuu = "Sudah dibeli";
        chapnhanketban = " telah menerima permintaan pertemananmu.";
        hang = "Peringkat";
        chuanhapsdt = "Silakan masukkan alamat email Anda.";
        chuanhapmk = "Silakan masukkan kata sandi Anda.";
        // Invalid phone and invalid email messages, each followed by a sample format in
        // parentheses.
        sdtkhople = "Nomor telepon tidak valid. (Contoh: 0912345678 atau 84918765432)";
        emailkhople = "Alamat email tidak valid. (Contoh: nickname@yahoo.com atau nickname@gmail.com)";
        kiemtralai = "Silakan periksa lagi informasi Anda, ini bisa dipakai untuk memulihkan kata sandi.";
        sdt = "Nomor ponsel: ";
        email = "Alamat email: ";
        nangcapyeucau = "Syarat peningkatan: Lv ";
        thongbaotuserver = "Pemberitahuan dari server";
        khongganmauvaophimnay = "Barang ini tidak bisa ditaruh di tombol cepat ini.";
        questitem = "Barang misi";
        // layra and catvao move items to the bag and to storage. The two count prompts below them
        // carry the same text but are separate fields.
        layra = "Ke Tas";
        catvao = "Ke Gudang";
        nhapsoluongcanlay = "Silakan masukkan angka:";
        nhapsoluongcancat = "Silakan masukkan angka:";
        sellmore = "Jual semua";
        // Sell-all texts for blue items and non-magic items. The last two begin with a space, so a
        // count can come before them.
        banhetxanh = "Jual semua barang biru";
        banhettrang = "Jual semua barang non-sihir";
        khongconxanh = "Tidak ada barang biru.";
        khongcontrang = "Tidak ada barang non-sihir.";
        dotrang = " barang non-sihir.";
        doxanh = " barang biru.";
        chiphi = "Biaya: ";
        nguyenlieu = "Bahan:";
        tilemayman = "Peluang beruntung:";
        // hoac and hay both hold " atau " ("or") with a space on each side.
        hoac = " atau ";
        dapdo = "Tingkatkan";
        hoidapxuluong = "Apakah Anda ingin meningkatkan barang dengan ";
        hay = " atau ";
        setting = "Pengaturan";
        bovatphamvao = "Pilih barang yang ingin ditingkatkan, aku akan membantumu.";
        dapbangxu = "Apakah Anda ingin meningkatkan barang ini dengan ";
        chest = "Peti Gudang";
        namenaptien = "Beli Permata";
        trochuyenvoi = "Bicara dengan ";
        // noEvent holds the same text as listnull, "Daftar kosong" (List empty).
        noEvent = "Daftar kosong";
        mevent = "Pemberitahuan";
        loimoikb = "Permintaan Teman.";
        moivaoParty = "Mengundang ke Grupnya.";
        loimoigiaodich = "Permintaan Dagang.";
        thachdau = "PvP";
        loimoithachdau = "Menantangmu dalam PvP.";
        autoBuff = "Buff Otomatis";
        thongbao = "Beritahu";
        // Guild icon texts: the question about making an icon the guild icon, its label and its
        // description.
        hoichoniconclan = "Jadikan ini Ikon Guild Anda?";
        iconclan = "Ikon Guild";
        contentclan = "Ikon unik untuk Guild.";
        showAuto = " Tampilkan Info";
        // Guild invite texts. moivaoclan starts with a space.
        addmemclan = "Undang ke Guild";
        moivaoclan = " mengundang ke Guild-nya.";
        loimoivaoclan = "Permintaan Guild.";
        clan = "Guild";
        bieutuong = "Ikon: ";
        chuakhauhieu = "Belum ada slogan.";
        xinvaoclan = "Minta bergabung Guild";
        xemdanhsach = "Daftar Anggota";
        // gop ends with a space ("Donate ").
        gop = "Sumbang ";
        // Prompts asking how much gold, or how many gems, to donate to the guild.
        nhapsoxumuongop = "Silakan masukkan jumlah Emas yang ingin disumbangkan ke Guild:";
        nhapsoluongmuongop = "Silakan masukkan jumlah Permata yang ingin disumbangkan ke Guild:";
        doiSlogan = "Ganti Slogan";
        doiNoiquy = "Ganti Aturan";
        phonghacap = "Naikkan/Turunkan";
        nhapthongtindoi = "Silakan masukkan info yang ingin diubah:";
        slogan = "Slogan";
        noiquy = "Aturan";
        thanhvien = "Anggota";
        chucvu = "Jabatan: ";
        moiroiclan = "Keluarkan dari Guild";
        roiclan = "Tinggalkan Guild";
        tabThuLinh = "Ketua Guild";
        tabBangHoi = "Guild";
        chattoanbang = "Chat Guild";
        doithongbao = "Ubah Pengumuman";
        bankhongconclan = "Anda tidak berada dalam Guild.";
        // soluong holds "Permata: " (Gems: ).
        soluong = "Permata: ";
        donggopclan = "Sumbangan ke Guild";
        quyxu = "Kas Emas: ";
        quyngoc = "Kas Permata: ";
        hoibatdosat = "Apakah Anda ingin mengaktifkan mode PK?";
        update = "Perbarui Daftar";
        minimap = "Peta Mini";
        textkenhthegioi = "Chat Dunia";
        text2kenhthegioi = "Saluran Dunia - ";
        kenhthegioi = "Apakah Anda ingin chat di Saluran Dunia ";
        noidungnhusau = " dengan isi berikut:";
        nhapnoidung = "Masukkan isi";
        chatParty = "Chat Grup";
        phi = "Biaya ";
        replace = "Pindahkan Barang";
        // The parts of the transfer question, "...move the upgrade level from ", then " to ". Both
        // carry spaces at the places where other text joins them.
        hoichuyendo = "Apakah Anda ingin memindahkan tingkat peningkatan dari ";
        qua = " ke ";
        dochuyen = "Barang yang dipindahkan: ";
        donhan = "Barang hasil: ";
        plusnhanduoc = "Hasil pemindahan:";
        // Asks for two items to transfer between.
        boitemreplace = "Silakan pilih 2 barang yang ingin dipindahkan. Aku akan memberi mantra pada keduanya.";
        nhanban = "klon";
        khongconhiemvu = "Tidak ada Misi baru";
        timeyeucau = "Waktu peningkatan: ";
        taoCanh = "Buat Sayap";
        hoiTaoCanh = "Apakah Anda ingin membuat ";
        Lvsudung = "Level yang dibutuhkan ";
        nangcap = "Tingkatkan";
        sudungsau = "Bisa dipakai setelah ";
        phandon = "Pantulan";
        hoiroiClan = "Apakah Anda ingin meninggalkan Guild?";
        // Texts for data download in progress and download complete.
        updateData = "Data sedang diunduh, Silakan tunggu sebentar.";
        updateok = "Unduhan data selesai.";
        hoinangcapcanh = "Apakah Anda ingin meningkatkan ";
        listserver = "Pilih Server";
        SetMusic = "Pengaturan Suara";
        maychu = "Server ";
        tuoi = "Umur: ";
        tancong = "Serangan: ";
        choan = "Beri makan";
        lockMap = "Fungsi Peta Dunia sedang dikunci.";
        delMess = "Hapus pesan";
        khongthedung = "Tidak bisa dipakai. ";
        about = "Tentang";
        // textabout1 puts a line break between the title and "Versi: ". textabout2 separates its
        // lines with "\n" as well.
        textabout1 = "Knight Age Online\nVersi: ";
        textabout2 = "Contoso Games (VN)\nSuara dari www.freesound.org\nMusik dari audionautix.com\nBantuan: support@mail.example";
        nokiaprivacy = "Privasi";
        thoigianaptrung = "Waktu berjalan ";
        aptrung = "Tetaskan";
        nhaptaikhoan = "Masukkan akun pengguna";
        choi = "Main";
        moly = "Undian";
        startdraw = "Mulai";
        choitiep = "Undi lagi";
        chonlai = "Pilih ulang";
        hopNguyenLieu = "Taruh lima bahan yang sejenis, aku akan membantumu.";
        hopThanh = "Gabungkan";
        YOUNEED = "Anda harus punya";
        // mhang holds four rank numerals, "I" to "IV", at indices 0 to 3.
        mhang = new String[]{"I", "II", "III", "IV"};
        // mChucVuClan holds 7 entries. Indices 0 to 5 are guild ranks from leader ("Ketua") down
        // to new member. Index 6 is a phrase, "has left the Guild", rather than a rank.
        mChucVuClan = new String[]{"Ketua", "Wakil Ketua", "Ksatria Agung", "Ksatria Bangsawan", "Ksatria Kehormatan", "Anggota Baru", "telah meninggalkan Guild"};
        // mVolume holds two labels: background music at 0 and sound at 1.
        mVolume = new String[]{"Musik Latar: ", "Suara: "};
        // textCreateChar holds four character creation labels: class, hair, eyes and head.
        textCreateChar = new String[]{"Kelas", "Rambut", "Mata", "Kepala"};
        // mClass holds four class names, indices 0 to 3.
        mClass = new String[]{"Pendekar", "Pembunuh", "Penyihir", "Penembak"};
        // mCreateChar_HAIR has 2 rows of 2 choices. mCreateChar_EYE_FACE has 4 colours in row 0
        // and 2 face kinds in row 1. Its rows differ in length, so each row has to be bounded by
        // its own length.
        mCreateChar_HAIR = new String[][]{{"Jerami", "Debu"}, {"Panjang", "Pendek"}};
        mCreateChar_EYE_FACE = new String[][]{{"Hitam", "Biru", "Hitam", "Biru"}, {"Biasa", "Peri"}};
        // mKyNang holds the four attributes in order: strength, agility, vitality and
        // intelligence. mKynangPet at the end holds the same four words as a separate array.
        mKyNang = new String[]{"Kekuatan", "Ketangkasan", "Vitalitas", "Kecerdasan"};
        // story holds 5 entries: three paragraphs of background, then two empty strings.
        story = new String[]{
                "Lebih dari 500 tahun lalu, dua kerajaan kuno berperang dan membuat dunia kacau. Perang itu akhirnya berakhir, tetapi para penyintas tetap hidup dalam ketakutan karena monster mengerikan bangkit dari abu.",
                "Persekutuan Ksatria dibentuk untuk melindungi tanah dan rakyat. Kisah keberanian mereka menyebar, dan menjadi ksatria pahlawan segera menjadi impian setiap anak.",
                "Kini saatnya Anda menerima tantangan ini dan membuktikan bahwa Anda layak bergabung dengan Persekutuan Ksatria.",
                "",
                ""
        };
        // mColorPk holds 10 entries. Index 0 is " Lepas bendera " (remove flag), with spaces at
        // both ends, and indices 1 to 9 are colours. "Biru" (blue) appears at both 3 and 8.
        mColorPk = new String[]{" Lepas bendera ", "Merah", "Hijau", "Biru", "Ungu", "Kuning", "Oranye", "Merah muda", "Biru", "Hitam"};
        // mAuto holds two threshold prefixes, HP at 0 and MP at 1, each ending in "kurang dari "
        // (less than) plus a space.
        mAuto = new String[]{
                "Pakai ramuan HP bila HP kurang dari ",
                "Pakai ramuan MP bila MP kurang dari "
        };
        // The trailing comma inside the braces adds no element, so mUtien has 2 entries. The
        // second entry differs from the first only by a leading space.
        mUtien = new String[]{
                "Prioritas: < kecil ke besar >",
                " Prioritas: < kecil ke besar >",};
        // The trailing comma adds no element here either, so mAutoItem has 3 labels: items, MP/HP
        // and gold. mValueAutoItem below has 3 rows as well, with 5, 4 and 2 choices.
        mAutoItem = new String[]{
                "Barang ",
                "MP,HP ",
                "Emas ",};
        // Row 0 picks items from a minimum grade: all, from blue, from yellow, from purple, or
        // none. Row 1 picks potions: all, HP only, MP only, or none. Row 2 is simply pick up or
        // not.
        mValueAutoItem = new String[][]{
                {"Ambil semua", "Ambil mulai barang biru", "Ambil mulai barang kuning", "Ambil mulai barang ungu", "Tidak ingin mengambil "},
                {"Ambil semua", "Hanya ambil HP", "Hanya ambil MP", "Jangan ambil"},
                {"Ambil", "Tidak ingin mengambil"}
        };
        // helpMenu holds a single entry.
        helpMenu = new String[]{
                "SPASI 5"
        };
        // mQuest holds two quest state labels: in progress at 0 and done at 1.
        mQuest = new String[]{"Sedang berjalan", "Selesai"};
        // mHelp holds 10 tutorial pages, with 5, 10, 13, 9, 10, 8, 3, 10, 11 and 8 lines in order.
        // Several pages contain empty strings among their lines. Adding a line to a page shifts
        // every later line of that page.
        mHelp = new String[][]{{
                "Selamat datang di Knight and Magic.",
                "Untuk BERGERAK, gunakan panah di layar ini",
                "Atau sentuh tempat mana pun di layar untuk pergi ke sana",
                "",
                "Sekarang pergilah ke titik kuning yang berkedip. "
        },
                {
                        "Untuk MELAWAN monster, cukup sentuh monster itu.",
                        "Panah biru kecil menunjukkan BIDIKAN Anda", "",
                        "Kalahkan monster untuk mendapat pengalaman dan barang.",
                        "Sekarang serang beberapa monster lagi.",
                        "",
                        "Barang yang Anda temukan masuk ke tas",
                        "Untuk melihat TAS...", "Sentuh di sini.",
                        "Lalu sentuh ikon RANSEL."
                },
                {
                        "Anda bisa menyimpan semuanya di tas. ",
                        "Saat ini Anda punya beberapa HP, MP dan barang lain. ",
                        "Untuk MEMAKAI HP, cukup sentuh ramuan penyembuh merah.",
                        "Lalu sentuh PAKAI. ",
                        "Pakai satu sekarang",
                        "Tapi ada cara yang lebih cepat.",
                        "Sentuh ramuan penyembuh lagi.",
                        "sentuh di sini", "dan ATUR TOMBOL CEPAT.",
                        "Untuk MEMBUKA TAS, sentuh di sini.",
                        "Untuk KEMBALI, sentuh di sini.",
                        "Lakukan hal yang sama untuk memasang tombol cepat ramuan mana. ",
                        "Cobalah memakai TOMBOL CEPAT saat dibutuhkan."
                },
                {
                        "Ada barang di tas Anda.",
                        "Selain membuat Anda tampak keren, barang itu juga membuat Anda lebih kuat.",
                        "Memakainya akan menambah kesehatan Anda. ",
                        "Cobalah memakainya sekarang.",
                        "Sentuh Pilih lalu pilih Pakai. ",
                        "Mudah, bukan? ",
                        "Apa pun yang Anda pakai akan tampil di Tas. ",
                        "Pilih tas untuk melihat isinya. ",
                        "Gerakkan kursor ke sini."
                },
                {
                        "Informasi karakter menunjukkan pakaian yang sedang Anda kenakan.",
                        "Sisi kiri menunjukkan karakter dan daya tahan Anda terhadap efek",
                        "Sisi kanan menunjukkan kekuatan serang dan pertahanan.",
                        "Inilah yang sedang Anda kenakan.",
                        "Bila ingin memakai barang dari tas Anda. ",
                        "Pilih slot yang diinginkan lalu ganti barangnya. ",
                        "Ini juga cara yang bagus untuk membandingkan kekuatan barang.",
                        "Cobalah fungsi ini saat menemukan barang baru.",
                        "Sekarang kembalilah ke petualangan Anda.",
                        "Sentuh kanan untuk keluar."
                },
                {"", "PETA MINI ada di pojok kanan atas.",
                        "Titik kuning berkedip menunjukkan ke mana harus pergi.",
                        "Ini menunjukkan status Anda saat ini",
                        " Untuk MELIHAT INFO TARGET, sentuh target mana pun dan lihat di sini.",
                        "Untuk MENGGANTI TARGET, cukup sentuh di sini.",
                        "Untuk MENGGANTI BARIS AKSI, sentuh di sini.",
                        "Untuk CHAT dengan pemain terdekat, sentuh di sini."
                },
                {"Satu hal lagi, Anda mendapat POIN ATRIBUT dan POIN SKILL saat naik level.  Buka MENU…",
                        "Untuk MENAMBAH ATRIBUT, sentuh Karakter",
                        " Untuk MENAMBAH SKILL, sentuh Pohon Skill"
                },
                {"Untuk MENAMBAH ATRIBUT, sentuh Karakter.",
                        "Anda akan melihat 4 atribut:  kekuatan, ketangkasan, vitalitas & kecerdasan ",
                        "Setiap naik level, Anda mendapat 1 poin tambahan.",
                        "Anda juga mendapat 5 poin untuk ditambahkan ke karakter sesuka Anda.",
                        "Lihat info karakter Anda untuk melihat perbedaannya.",
                        "Cobalah menambah poin ke bagian kesehatan untuk melihat perubahannya.",
                        "Pindah ke sini dan sentuh Pilih.",
                        "Bagus sekali.  Sekarang lihat bagaimana nilai Anda naik.",
                        "Saat naik level, skill Anda juga meningkat.",
                        "Gerakkan kursor ke sini untuk melihat."
                },
                {
                        "Untuk MENAMBAH POIN SKILL, sentuh di sini",
                        "Untuk MELIHAT MISI, sentuh di sini",
                        "Anda akan mengetahui lebih banyak tentang misi aktif di sini",
                        "Panduan selesai. Tips dasar ini akan membawa Anda ke Desa Serigala dengan selamat.  Untuk rahasia lain, SUKAI kami di FB!",
                        "Setiap naik level memberi 1 poin skill gratis.",
                        "Anda bisa memasangnya di skill yang menurut Anda terbaik.",
                        "Anda bisa mengatur ulang semua poin skill dengan Ramuan Khusus dari Toko.",
                        "Cukup pilih skill lalu sentuh Tambah poin.",
                        "Seperti tadi, Anda juga bisa memakai TOMBOL CEPAT agar lebih cepat.",
                        "Pasang TOMBOL CEPAT ke tombol mana pun lalu kembali untuk memeriksa kekuatan.",
                        ""
                },
                {
                        "Untuk melihat MISI, sentuh MENU di pojok kiri atas.",
                        "Gerakkan kursor ke sini ",
                        "Menu ini adalah catatan misi Anda ",
                        "Tab kiri menunjukkan misi yang sedang Anda jalankan.",
                        "Tab kanan menunjukkan misi selesai yang harus Anda laporkan kepada orang yang meminta bantuan. ",
                        "Anda akan mengetahui lebih banyak tentang misi aktif di sini.",
                        "Tips dasar ini akan membawa Anda ke Desa Serigala dengan selamat.  Sukai kami di FB untuk rahasia lainnya!",
                        ""
                }
        };

        // mHelpPoint also has 10 groups, and most of their entries are empty strings. Group 4, for
        // example, has ten entries, and only the last holds text ("Touch here to go back.").
        mHelpPoint = new String[][]{{"", "", "Untuk BERGERAK, gunakan panah di layar ini", "Atau sentuh tempat mana pun di layar untuk pergi ke sana", ""},
                {"Untuk MELAWAN monster, cukup sentuh di sini.", "", "", "", "", "", "", "", "Pilih Menu - Tas - Karakter..", "Sentuh di sini. "},
                {"", "", "Untuk MEMAKAI HP, cukup sentuh ramuan penyembuh merah", "Lalu sentuh PAKAI.", "Pakai satu sekarang", "", "",
                        "Sentuh ramuan penyembuh lagi. ", "", "Sentuh di sini. ", "dan ATUR TOMBOL CEPAT, lalu SPASI 5. ", "", ""},
                {"", "", "", "", "Sentuh di sini dan pakai. ", "", "", "", "Sentuh di sini untuk membuka tas. "},
                {"", "", "", "", "", "", "", "", "", "Sentuh di sini untuk kembali. "},
                {"", " Peta mini memberi pandangan lebih luas tentang lokasi Anda. ", " Titik kuning berkedip menunjukkan ke mana harus pergi.",
                        "", " Untuk MELIHAT INFO TARGET, lihat di sini", " Untuk MENGGANTI TARGET, cukup sentuh di sini",
                        " Untuk MENGGANTI BARIS AKSI, sentuh di sini", " Untuk CHAT dengan pemain lain, sentuh di sini.", ""},
                {"", "", " Sentuh di sini"},
                {"", "", "", "", "", "", "Sentuh di sini untuk menambah poin.", "", "", "Sentuh di sini untuk menambah poin skill "},
                {"", "", "", "", "", "", "", "Pilih satu skill dan tambahkan poin", "", "", ""},
                {"", "Sentuh di sini untuk membuka Misi.", "", "", "", "Bila ingin tahu lebih banyak tentang misi, sentuh di sini.", "", ""}
        };
        // The pet attribute names: the same four words as mKyNang, in the same order.
        mKynangPet = new String[]{"Kekuatan", "Ketangkasan", "Vitalitas", "Kecerdasan"};

    }
}
