/*
 * Fills a set of user-interface texts with Spanish wording. The no-argument constructor assigns
 * string and string-array fields that this class does not declare, so they come from the
 * superclass. There is no logic, branching or input; once construction ends, the object just holds
 * these values for any code that reads the fields. Java runs the superclass constructor before
 * this body, so each assignment here replaces whatever value was set there. Each construction
 * builds the arrays anew, so separate instances never share an array object, and changing an
 * element in one leaves the other untouched.
 */
package Model;

/**
 * The Spanish texts: sets the same fields as TE, in Spanish; the rest keep what T gives them.
 */
public class TSpain extends T {

    /**
     * Takes no arguments and does nothing but assign. The implicit super() call runs first, so any
     * field the superclass gives a starting value to is overwritten by the matching line below, in
     * the order written.
     */
    public TSpain() {
        // These two texts report the two states of the effects setting, off and then on. They
        // differ only in the final word, so the pair must be kept together if either is reworded.
        tathieuung = "Efectos: NO";
        bathieuung = "Efectos: SÍ";
        khac = "Otros";
        chonsv = "Elegir región";

        // Labels the quick-upgrade action; the next two lines hold its success and failure
        // outcomes, so all three should be translated as one group.
        dapnhanh = "Mejorar rápido";
        thanhcong = "Mejora lograda";
        thatbai = "Mejora fallida";
        // The number five here is only text; nothing in this class counts or checks the materials
        // a player puts in.
        bonguyenlieu = "Pon 5 materiales y te los mejoraré.";
        hoprac = "Crear";
        // Both this label and the next end in a space. A value joined onto them, such as a count
        // or a remaining time, then stays separated from the word.
        members = "Miembros: ";
        thoigianconlai = "Tiempo ";
        // Holds 92 entries, indexed 0 to 91, and the last four show their own position: index 88
        // is "Mapa 88" and index 91 is "Mapa 91". Index 0 is "Aldea Pequeña". Some names repeat:
        // "Arena" sits at 36, 46 and 87, and "Acantilado" at 39 and 44. Only the position tells
        // those entries apart, so inserting or removing an element shifts every later name to a
        // different index.
        mapName = new String[]{
                "Aldea Pequeña", "Aldea del Lobo", "Minas", "Linde del Bosque", "Cueva de Fuego",
                "Bosque Ilusorio", "Cañón", "Pradera del Lobo", "Valle Misterioso", "Lago del Recuerdo",
                "Zona Vacía", "Costa", "Acantilado Rocoso", "Arrecife", "Naufragio",
                "Pantano", "Templo Antiguo", "Cueva de Murciélagos", "Cueva del Lobo Demonio", "Costa del Mar",
                "Desierto", "Duna", "Zona Hundida", "Pozo de la Muerte", "Cementerio de Arena",
                "Bosque Muerto", "Aguas Termales", "Valle de Piedra",
                "Jefe Guardián", "Catacumba Nivel 1", "Catacumba Nivel 2", "Catacumba Nivel 3", "Jefe Momia",
                "Ciudad de Oro", "Lado Oeste", "Lado Este", "Arena", "Terraza",
                "Paso de Montaña", "Acantilado", "Montaña Arcoíris", "Entrada al Mundo Superior", "Paso Estrecho",
                "Entrada Subterránea", "Acantilado", "Entrada al Mundo Inferior", "Arena", "Colina de Cadáveres",
                "Cruce de la Muerte", "Nueva Mazmorra", "Jardín",
                "Puerta del Cielo", "Puerta del Infierno", "Equipo",
                "Aldea de la Luz", "Equipo", "Aldea del Viento", "Preparación", "Aldea del Rayo", "Preparación", "Aldea del Fuego",
                "Campo de Batalla", "Infierno Piso 1",
                "Bosque Medusa", "Bosque Quimera", "Bosque de Monstruos",
                "Cascada", "Ciudad Puerto", "Costa Sur", "Costa Norte", "Costa Oeste",
                "Bosque del Ratón", "Bosque de Flores Rojas", "Golfo del Caribe ", "Laberinto", "Laberinto Piso 1", "Laberinto Piso 2", "Laberinto Piso 3", "Laberinto Piso 4", "Laberinto Piso Final",
                "PK", "", "Mercado", "Puerta Este", "Puerta Oeste", "Puerta Sur", "Puerta Norte", "Arena",
                "Mapa 88", "Mapa 89", "Mapa 90", "Mapa 91"
        };
        // Describes a once-per-day recharge limit; the limit exists only in this wording and is
        // not enforced by anything in this constructor.
        hetlannap = "Solo se puede recargar una vez al día.  Inténtalo de nuevo mañana.";
        hide = "Ocultar";
        hidefull = "Ocultar todo";
        // This label and the question two lines below form the show-players pair; the next two
        // lines form the matching hide pair.
        hiennguoichoi = "Mostrar otros jugadores";
        hoihienguoichoi = "¿Quieres mostrar a los otros jugadores?";
        hoiannguoichoi = "¿Quieres ocultar a los otros jugadores?";
        annguoichoi = "Ocultar otros jugadores";
        // Two numbered equipment-set labels that differ only in their digit.
        trangbi1 = "Equipo 1";
        trangbi2 = "Equipo 2";
        quaylai = "volver";
        // Phrased as a yes/no question, so the reply choices come from elsewhere; the yes and no
        // labels assigned further down are plain answer words.
        can_not_move = "No puedes moverte mientras vendes.  ¿Quieres dejar de vender?";
        nhapSlogan = "Nombre de la tienda";
        hoanthanh = "Completar";
        nhapsai = "Error.  Vuelve a escribirlo.";
        // Ends in a colon and a space, ready for the item text to follow directly after it.
        hoidaugia = "Quieres vender: ";
        nhapgiaban = "Escribe el precio";
        daugia = "Vender";
        gianHang = "Tienda";
        NghiBan = "Dejar de vender";
        // Ends in a colon and a space so a countdown value placed after it reads as the start
        // time.
        TimeThachDau = "El desafío empieza en: ";
        chuaboduclo = "Pon tu cincel misterioso y tu objeto, y después te abriré un hueco";
        DucLo = "Abrir hueco";
        muaNhieu = "Comprar más";
        bongoc = "Pon la gema y te la engarzaré";
        hopngoc = "Combinar gemas";
        // Tells the player the gems have run out and points them to hunting monsters.
        hetNgoc = "Te has quedado sin estas gemas, sal a cazar monstruos para reunir gemas y tráemelas";
        khongbothem = "no se puede añadir más";
        chuaboitem = "Pon tus armas y te combinaré las gemas";
        bovao = "Poner";
        khamNgoc = "Engarzar gema";
        khongcongua = "No tienes montura en el inventario.";
        Logifail = "Error de conexión, revisa tu conexión a internet.";
        Tips = "Consejo: ";
        // Thirteen tips, indices 0 to 12; the prefix assigned to Tips on the previous line ends in
        // a space, so a tip joined after it stays separated.
        mTips = new String[]{
                "Mantén pulsado el botón de Chat 2 s para abrir el Chat Rápido.",
                "Las cajas de la suerte aparecen al azar cada hora.",
                "Un gremio puede tener más de una mina.",
                "Caza monstruos y supera desafíos para ganar fama.",
                "La fama baja cuando los personajes están inactivos.",
                "La mazmorra es un buen lugar para encontrar huevos de mascota.",
                "Habla con el Sr. Ballard en la Cueva de Fuego para inscribirte en la Arena.",
                "Los jefes renacen cada 12 horas.",
                "Usa objetos mejorados para recibir huesos al azar.",
                "¡Los jugadores que llegan al nivel 20 deben cuidarse de los fantasmas!",
                "Quédate quieto o come para recuperar PV.",
                "Usa Monedas de Tyche para entrar gratis en la Zona 2.",
                "En la Zona 2 se obtiene más botín y experiencia que en otras zonas."
        };
        // Eighteen canned chat phrases, indices 0 to 17; the first tip in mTips says these open
        // after holding the chat button.
        mQuickChat = new String[]{
                "¡¡¡muajajaja!!!",
                "¡Espérame un poco!",
                "¡Novato!",
                "¡Pro!",
                "¡Mucho lag!",
                "¿Grupo?",
                "Todos reunidos",
                "Vamos",
                "¡Invadamos la mina!",
                "¡Cacemos al jefe!",
                "¡Quién me mató!",
                "¡Demasiada gente!",
                "¿Quieres PK?",
                "¡Invitadme al gremio!",
                "¡Buscamos miembros!",
                "A dormir",
                "¡Peligro! Corre",
                "¡¡¡Ayuda!!!"
        };
        // Tells the player to move to a different server and log in with another account.
        TchangSv = "Debes pasar al Servidor Global. Entra con otra cuenta";
        TuseNgua = "Monturas";
        TisNguaNau = "¡No puedes atacar a caballo!";
        speedUp = "Acelerar";
        textXuongNgua = "Bajar del caballo";
        // Warns before dismounting; the plain dismount label is the line above, so this text is
        // the confirmation that goes with it.
        textHoiXuongNgua = "El caballo se perderá al bajar, ¿quieres bajar del caballo?";
        infoArena = "Información del campo de batalla";
        // Ends in a colon and a space so a time value can follow.
        backBattlefield = "Entrar al campo de batalla en: ";
        // The plain answer words for yes and no; other texts below phrase their prompts as yes/no
        // questions.
        yes = "Sí";
        no = "No";
        // These four labels cover the start-screen choices: a new game, continuing, entering, and
        // switching account.
        choimoi = "Nueva partida";
        choi_daco_TK = "Continuar";
        daco_TK = "Entrar";
        doi_TK_khac = "Cambiar cuenta";
        minutes = "minutos";
        // The two resolution labels are followed by a warning that the game must restart before a
        // new size applies.
        changeScrennSmall = "Baja resolución";
        normalScreen = "Alta resolución";
        changeSizeScreen = "El juego debe reiniciarse para cambiar la resolución, ¿continuar? ";
        del = "Borrar";
        username = "Usuario";
        password = "Contraseña";
        login = "Entrar";
        menu = "Menú";
        select = "Elegir";
        close = "Cerrar";
        waitLogin = "Entrando, espera...";
        nulluserpass = "Escribe tu nombre y contraseña.";
        next = "Siguiente";
        server = "Servidor";
        create = "Crear";
        // The full word ends in a space for a number to follow; the short form on the next line
        // has no trailing space.
        level = "Nivel ";
        Lv = "Nv";
        namePlayer = "Nombre del personaje";
        // The minimum of six characters exists only in this message; no length check happens in
        // this class.
        nameMin6char = "El nombre no puede tener menos de 6 caracteres.";
        back = "Atrás";
        remember = "Recordar";
        hotKey = "Tecla rápida";
        congdiem = "Añadir punto";
        phim = "Tecla";
        giaotiep = "Chat";
        createChar = "Crear nuevo";
        buy = "Comprar";
        // Both points labels end in a colon and a space, so the count shown after them is kept
        // apart.
        diemtiemnang = "Puntos de atributo: ";
        diemkynang = "Puntos de habilidad: ";
        nhanvat = "Personaje: ";
        mainQuest = "Misión principal";
        subQuest = "Misión secundaria";
        viewMap = "Mapa";
        // Receive and completed are the short quest-action words; nhanNv and traNv further down
        // carry a second pair for accepting and handing in.
        nhan = "Recibir";
        tra = "Completada";
        cancel = "Cancelar";
        quest = "Misión";
        chat = "Chat";
        noMessage = "No hay mensajes";
        delTabChat = "Cerrar pestaña";
        read = "Leer";
        view = "Ver";
        change = "Cambiar";
        equip = "Equipo";
        setPoint = "Añadir punto";
        cong = "Añadir";
        danglaydulieu = "Cargando..";
        hoihuyQuest = "¿Quieres abandonar esta misión?";
        // Opens a question with no closing mark and ends in a space, so the text joined after it
        // must supply the object and the question mark.
        hoiBuy = "¿Quieres comprar ";
        pleaseWait = "Espera, por favor";
        // Left and right ring slot names, kept distinct so the two slots can be told apart.
        leftRing = "Anillo izquierdo";
        rightRing = "Anillo derecho";
        hoiDelItem = "¿Quieres tirar este objeto?";
        nhapsoluongcanmua = "Escribe la cantidad que quieres comprar:";
        khongcovatphanphuhop = "El inventario no tiene un objeto adecuado.";
        cong1diem = "¿Quieres añadir 1 punto?";
        // These two fragments end in a space with no final punctuation; each only forms a full
        // sentence once a name or number is joined after it.
        nhapsodiem = "Escribe el número de puntos para ";
        nhohonhoacbang = "menor o igual que ";
        cong1kynang = "¿Quieres añadir 1 punto de habilidad?";
        setKey = "Poner tecla rápida";
        nhatdcvatpham = "recoger un objeto";
        farfocus = "Este objetivo está demasiado lejos";
        party = "Grupo";
        noParty = "No hay ningún Grupo cerca";
        invite = "Invitar";
        mainLeave = "Expulsado del Grupo";
        leave = "Saliendo";
        mainCancle = "El Grupo se disolvió";
        addFriend = "Añadir amigo";
        nullParty = "No tienes Grupo";
        gianhap = "Unirse";
        lapnhom = "Crear Grupo";
        khacclass = "No puedes usar este objeto.";
        listParty = "Miembros del Grupo";
        buySell = "Comerciar";
        khoa = "Bloquear";
        // The limit of nine items per trade appears only in this wording; nothing here enforces
        // it.
        fullBuySell = "Máximo 9 objetos por intercambio";
        kynangchuass = "Los puntos de habilidad no están listos";
        price = "Precio";
        deleteFriend = "¿Quieres borrar a esta persona de tu Lista de Amigos?";
        beginChat = "Empezar a hablar con";
        listFriend = "Lista de Amigos";
        nullFriend = "¡Haz más amigos!";
        hoivaonhom = "¿Quieres unirte a este Grupo?";
        hoilapnhom = "¿Quieres crear un Grupo?";
        item = "objeto";
        dungitem = "¿Quieres usar este objeto?";
        use = "Usar";
        // Requires a level but names no number, so a level value shown next to it is what tells
        // the player the actual requirement.
        underlevel = "Para usar este objeto debes alcanzar el nivel.";
        chuahoc = "Aún no has aprendido esta habilidad.";
        yeucau = "Requiere";
        nangluong = "Coste de maná ";
        delay = "Tiempo restante: ";
        timebuff = "Tiempo de mejora: ";
        hieuung = "Efecto: ";
        timehieuung = "Duración de la mejora: ";
        tanghpdung = "Aumento de PV: ";
        tangmpdung = "Aumento de PM: ";
        phamvi = "Alcance: ";
        phamvilan = "Área de efecto: ";
        somuctieu = "Número de objetivos: ";
        // Four target scopes for skills: the caster alone, everyone, the group, and enemies.
        banthan = "Yo mismo";
        moinguoi = "Todos";
        trongdoi = "En el Grupo";
        kethu = "Enemigo";
        // Three skill kinds follow: buff, active (shown as attack) and passive.
        buff = "Mejora";
        active = "Ataque";
        passive = "Pasiva";
        kynang = "Habilidad ";
        velang = "Volver";
        muonvelang = "¿Quieres revivir ahora mismo?";
        sell = "Vender";
        // Like hoiBuy, this opens a question and ends in a space, leaving the item and the closing
        // mark to whatever text is joined after it.
        hoisell = "¿Quieres vender ";
        LVyeucau = "Nivel requerido: ";
        // Starts with a space and has no subject, so text placed in front of it, such as a name,
        // supplies who is asking.
        yeucauketban = " quiere ser tu amigo. ¿Aceptas?";
        chapnhan = "Aceptar";
        tuchoi = "Rechazar";
        myseft = "Inventario";
        info = "Info";
        trochuyen = "Chat";
        moiParty = "Invitar al Grupo";
        vucbo = "Tirar objeto";
        coin = "oro";
        gem = "gema";
        hoithoat = "¿Quieres salir?";
        exit = "Salir";
        dangdangnhap = "Conectando con el servidor. Espera, por favor.";
        hoiFrist = "¿Has jugado antes o tienes una cuenta de Knight Online? ";
        // The answers to the question in hoiFrist on the line above; yes means an existing player
        // and no means a new one.
        oldPlayer = "Sí";
        newPlayer = "No";
        register = "Registrarse";
        help = "Ayuda";
        clearData = "Borrar datos";
        lienhe = "¿Quieres restablecer tu contraseña en la web?";
        dacotaikhoan = "Ya tengo una cuenta";
        dagoidangky = "Información enviada. Espera unos minutos.";
        quenpass = "Olvidé la contraseña";
        thulai = "El servidor no responde. Inténtalo de nuevo.";
        texthelpRegister = "Escribe tu cuenta y contraseña para registrarte";
        lostMana = "No tienes suficiente energía.";
        capdochuadu = "Tu nivel no es suficiente";
        // Both fragments start with a space so they can follow other text directly without running
        // into it.
        nhandc = " Recibes:";
        diemcongvao = " Punto extra ";
        hoisinh = "Revivir";
        newParty = "Crear nuevo Grupo";
        oso = "";
        // The party messages from here on cover inviting, being removed, disbanding, leaving and
        // creating a group; each is a complete sentence.
        loimoiParty = "¿Quieres invitar a tu amigo a tu Grupo?";
        moikhoinhom = "Te han expulsado del Grupo.";
        giaitannhom = "Tu Grupo se ha disuelto.";
        roikhoinhom = "Has dejado el Grupo.";
        vuataonhom = "Tu Grupo se ha creado.";
        disconnect = "Te has desconectado del servidor";
        // Starts with a space for the same reason as yeucauketban: the name that comes before it
        // completes the sentence.
        hoigiaodich = " quiere comerciar contigo. ¿Aceptas?";
        huygiaodich = "Tu intercambio se ha cancelado.";
        khongthegiaodich = "No puedes intercambiar objetos de misión";
        chuyentien = "Transferir";
        // The ten-million cap is stated only in the prompt; the check against available money
        // belongs to the text on giatrinhapsai, not to any code here.
        nhapsotien = "Escribe el dinero que quieres intercambiar (hasta 10 millones):";
        xacnhan = "Confirmar";
        giaodichthanhcong = "Intercambio completado.";
        giatrinhapsai = "No tienes dinero suficiente.";
        banmuongiaodich = "¿Lo has revisado y quieres intercambiar?";
        xincho = "Espera, por favor";
        setPk = "Cambiar bandera";
        dosat = "PK";
        // On and off end in a space so a feature name can follow, for example joined with the PK
        // label to read as switching PK on.
        on = "Activar ";
        off = "Desactivar ";
        hut = "evitar ataque";
        voigia = "Precio: ";
        la = "es";
        tinden = "Bandeja de entrada";
        // Ends in a space, ready for the maximum number of points to be joined after it.
        khongthecong = "El máximo de puntos que puedes añadir es ";
        changeArea = "Cambiar zona";
        // Ends in a space so a zone number can follow, giving "Zona 2" for zone two.
        Area = "Zona ";
        nhapsdt = "Escribe tu cuenta";
        trora = "Atrás";
        tinnhan = "Mensaje";
        friend = "Amigo";
        logout = "Cerrar sesión";
        // Three labels for the automatic features: potions, the feature group as a whole, and
        // attacking.
        autoHP = "Usar PV/PM automáticamente";
        auto = "Funciones automáticas";
        autoFire = "Ataque automático";
        timduongtoilang = "Ve a la aldea del Lobo Blanco como te pidió tu madre";
        again = "Reintentar";
        // nhanNv and traNv name the accept and hand-in steps of a quest, separate from the shorter
        // nhan and tra words above.
        nhanNv = "Aceptar";
        traNv = "Entregar";
        tacdunglen = "Afecta a";
        mucdohoanthanh = "Grado de cumplimiento";
        khongthetraodoi = "¡No se puede intercambiar este objeto!";
        xinchogiaodich = "Espera el intercambio ";
        xacnhangiaodich = "Confirmar intercambio";
        chuyensang = "Pasar a";
        keypad = "teclado";
        touch = "táctil";
        Ring = "Anillo";
        menuChinh = "MENÚ";
        chucnang = "Función";
        khuvuc = "Zona";
        // Stat labels end in a colon and a space; the fire and poison ones also start with a
        // space, while the rest do not.
        chimang = "Crítico: ";
        tatcasatthuong = "Todo el daño: ";
        satthuongvatly = "Daño físico: ";
        satthuonglua = " Daño de fuego: ";
        satthuongdoc = " Daño de veneno: ";
        satthuongdien = "Daño de rayo: ";
        nedon = "Evasión: ";
        phongthu = "Defensa: ";
        // The two literals joined with + form one constant string, with four spaces between the
        // greeting and the question.
        hoihelp = "Hola, pareces nuevo por aquí." +
                "    ¿Quieres ver el TUTORIAL PARA NUEVOS JUGADORES?";
        endHelp = "Desactivar tutorial";
        dangketnoilai = "Reconectando, espera por favor.";
        // Previous-page and next-page labels, each ending in a space.
        vetruoc = "Página anterior ";
        toitruoc = "Página siguiente ";
        listnull = "No hay nadie en la lista";
        suckhoe = "Aguante: ";
        yeusuckhoe = "¡No tienes suficiente aguante!";
        // Only the inventory tab label has a trailing space; the other tab labels on the following
        // lines have none.
        tabhanhtrang = "Inventario ";
        tabtrangbi = "Equipo";
        tabthongtin = "Personaje";
        tabkynang = "Árbol de habilidades";
        tabnhiemvu = "Misión";
        tabhethong = "Ajustes";
        tabchucnang = "Funciones";

        // One literal built from joined lines, each ending in \n so it shows as separate lines.
        // The two lone "\n" parts add two blank lines between the controls and NPC guide and the
        // closing credits.
        strhelp = "-Teclas de control\n" +
                "  + Usa las flechas o Num 2,4,6,8 para moverte.\n" +
                "  + Num 5 (o tecla Elegir),1,3,7,9 para usar teclas rápidas como habilidades de ataque y pociones\n" +
                "+ Usa la tecla * para abrir el Chat y num 0 para cambiar la barra de habilidades.\n" +
                "-NPC\n" +
                "  +Compra pociones (PV, PM…) en la tienda de Lisa y Emma.\n" +
                "  +Compra armaduras en la tienda de Doubar y Alisama.\n" +
                "  +Compra armas en Hammer y Black Eye.\n" +
                "  +Piedra de teletransporte: viaja entre mapas del juego.\n" +
                "  +Guarda tus objetos con Aman y Amin.\n" +
                "  +Zulu: cambia tu peinado en la peluquería y acepta misiones diarias.\n" +
                "  +Mago: mejora tu equipo y da materiales.\n" +
                "  +Zoro y Benjamin: crean tu gremio y dan objetos del gremio.\n" +
                "  +Comandante: acepta tus misiones secundarias.\n" +
                "  +Dios de las Alas: crea y mejora tus alas.\n" +
                "\n" +
                "\n" +
                "           Knight Online\n" +
                "  Desarrollo: Acme Games (VN)\n" +
                "  Sonido de www.freesound.org\n" +
                "  Música de audionautix.com\n" +
                "  ¡Gracias por jugar!";
        noichuyen = "Chat";
        download = "Descargar";
        dcchimang = "Crítico";
        dcxuyengiap = "Ataque perforante ";
        // More stat labels in the same colon-and-space form, ready for a value after each.
        mau = "PV: ";
        khangtatcast = "Evitar todo el daño: ";
        xuyengiap = "Ataque perforante: ";
        nangluong = "Maná: ";
        satthuongbang = "Daño de hielo: ";
        phansatthuong = "Reflejar daño: ";
        giet = "Matar ";
        nhat = "botín";
        autoItem = "Botín automático";
        fullInven = "Inventario lleno";
        helpCapchar = "¡Pulsa los números correctos para matar al fantasma!";
        cauhinhthap = "Gráficos bajos";
        naptien = "Comprar";
        dangdungtocnay = "Este objeto ya está equipado.";
        dasohuu = "Comprado";
        chapnhanketban = " ha aceptado tu solicitud de amistad.";
        hang = "Rango";
        chuanhapsdt = "Escribe tu correo electrónico.";
        chuanhapmk = "Escribe tu contraseña.";
        // Both format messages embed sample inputs to show the expected form; no validation
        // happens here, they are only the texts shown on failure.
        sdtkhople = "El número de teléfono no es válido. (Ejemplo: 0912345678 o 84918765432)";
        emailkhople = "El correo no es válido. (Ejemplo: nickname@yahoo.com o nickname@gmail.com)";
        kiemtralai = "Revisa tus datos, puedes usarlos para recuperar tu contraseña.";
        sdt = "Número de móvil: ";
        email = "Correo electrónico: ";
        // Ends with the level abbreviation and a space, so the required level number follows
        // directly.
        nangcapyeucau = "Mejora requerida: Nv ";
        thongbaotuserver = "Aviso del servidor";
        khongganmauvaophimnay = "Este objeto no se puede poner en esta tecla rápida.";
        questitem = "Objeto de misión";
        // Labels for moving items between inventory and storage; the two count prompts after them
        // use identical wording for taking out and putting in.
        layra = "Al inventario";
        catvao = "Al almacén";
        nhapsoluongcanlay = "Escribe un número:";
        nhapsoluongcancat = "Escribe un número:";
        sellmore = "Vender todo";
        // Bulk-sell labels for blue and non-magic items, then the messages for when none of each
        // kind is left, then unit suffixes that start with a space.
        banhetxanh = "Vender todos los objetos azules";
        banhettrang = "Vender todos los objetos no mágicos";
        khongconxanh = "No hay objetos azules.";
        khongcontrang = "No hay objetos no mágicos.";
        dotrang = " objeto no mágico.";
        doxanh = " objeto azul.";
        chiphi = "Coste: ";
        nguyenlieu = "Materiales:";
        tilemayman = "Probabilidad:";
        // hoac and hay hold the same " o " text, with spaces on both sides so it can sit between
        // two values.
        hoac = " o ";
        dapdo = "Mejorar";
        // Both upgrade questions end in a space with no closing mark, so the cost or currency
        // joined after them ends the sentence.
        hoidapxuluong = "¿Quieres mejorar el objeto con ";
        hay = " o ";
        setting = "Ajustes";
        bovatphamvao = "Elige el objeto que quieres mejorar y te ayudaré.";
        dapbangxu = "¿Quieres mejorar este objeto con ";
        chest = "Cofres del almacén";
        namenaptien = "Comprar gemas";
        trochuyenvoi = "Hablar con ";
        noEvent = "Lista vacía";
        mevent = "Avisos";
        // Notification titles for friend, party, trade and duel requests; the duel label uses the
        // Spanish abbreviation for player-versus-player.
        loimoikb = "Solicitud de amistad.";
        moivaoParty = "Te invita a su Grupo.";
        loimoigiaodich = "Solicitud de intercambio.";
        thachdau = "JcJ";
        loimoithachdau = "Te desafía en JcJ.";
        autoBuff = "Mejora automática";
        thongbao = "Avisar";
        hoichoniconclan = "¿Aceptar esto como icono del gremio?";
        iconclan = "Icono del gremio";
        contentclan = "Icono único para gremios.";
        showAuto = " Mostrar info";
        addmemclan = "Invitar al gremio";
        moivaoclan = " te invita a su gremio.";
        loimoivaoclan = "Solicitud de gremio.";
        clan = "Gremio";
        bieutuong = "Icono: ";
        chuakhauhieu = "No tiene lema.";
        xinvaoclan = "Pedir unirse al gremio";
        xemdanhsach = "Lista de miembros";
        // Ends in a space so the currency or amount being donated can follow; the two prompts
        // after it ask for the gold and the gem amounts separately.
        gop = "Aportar ";
        nhapsoxumuongop = "Escribe cuánto oro quieres aportar al gremio:";
        nhapsoluongmuongop = "Escribe cuántas gemas quieres aportar al gremio:";
        doiSlogan = "Cambiar lema";
        doiNoiquy = "Cambiar normas";
        phonghacap = "Ascender/Degradar";
        nhapthongtindoi = "Escribe lo que quieres cambiar:";
        slogan = "Lema";
        noiquy = "Normas";
        thanhvien = "Miembros";
        chucvu = "Rango: ";
        moiroiclan = "Expulsar del gremio";
        roiclan = "Dejar el gremio";
        tabThuLinh = "Líder del gremio";
        tabBangHoi = "Gremio";
        chattoanbang = "Chat del gremio";
        doithongbao = "Cambiar aviso";
        bankhongconclan = "No estás en ningún gremio.";
        // Despite the field name, the text reads "Gemas: ", so the value shown after it is
        // labelled as a gem count.
        soluong = "Gemas: ";
        donggopclan = "Aportar al gremio";
        quyxu = "Fondo de oro: ";
        quyngoc = "Fondo de gemas: ";
        hoibatdosat = "¿Quieres activar el modo PK?";
        update = "Actualizar lista";
        minimap = "Minimapa";
        textkenhthegioi = "Chat mundial";
        text2kenhthegioi = "Canal mundial - ";
        // This question is split across two fields: kenhthegioi ends in a space and noidungnhusau
        // starts with one, so the chat content goes between them.
        kenhthegioi = "¿Quieres hablar en el Canal mundial ";
        noidungnhusau = " con este contenido?";
        nhapnoidung = "Escribe el contenido";
        chatParty = "Chat de Grupo";
        phi = "Coste ";
        replace = "Transferir objetos";
        // Read with qua on the next line, this forms a transfer question: the source item goes
        // after this text and the target item after " a ".
        hoichuyendo = "¿Quieres transferir el nivel de mejora de ";
        qua = " a ";
        dochuyen = "Objeto que transfiere: ";
        donhan = "Objeto resultante: ";
        plusnhanduoc = "Resultado de la transferencia:";
        boitemreplace = "Elige 2 objetos para transferir. Lanzaré un hechizo sobre ellos.";
        nhanban = "clon";
        khongconhiemvu = "No hay misiones nuevas";
        timeyeucau = "Tiempo de mejora: ";
        taoCanh = "Crear alas";
        // Like the other open questions, this ends in a space for the name of the wings to follow.
        hoiTaoCanh = "¿Quieres crear ";
        Lvsudung = "Nivel requerido ";
        nangcap = "Mejorar";
        sudungsau = "Se puede usar tras ";
        phandon = "Reflejo";
        hoiroiClan = "¿Quieres dejar el gremio?";
        updateData = "Descargando datos, espera un momento.";
        updateok = "Descarga de datos completada.";
        hoinangcapcanh = "¿Quieres mejorar ";
        listserver = "Elegir servidor";
        SetMusic = "Ajustes de sonido";
        maychu = "Servidor ";
        tuoi = "Edad: ";
        tancong = "Ataque: ";
        choan = "Alimentar";
        lockMap = "El mapa del mundo está bloqueado.";
        delMess = "Borrar mensaje";
        khongthedung = "No se puede usar. ";
        about = "Acerca de";
        // Ends with a label, a colon and a space, so a version value joined afterwards completes
        // the about text.
        textabout1 = "Knight Age Online\nVersión: ";
        textabout2 = "Contoso Games (VN)\nSonido de www.freesound.org\nMúsica de audionautix.com\nAyuda: support@mail.example";
        nokiaprivacy = "Privacidad";
        thoigianaptrung = "Tiempo transcurrido ";
        aptrung = "Eclosionar";
        nhaptaikhoan = "Escribe la cuenta de usuario";
        choi = "Jugar";
        moly = "Lotería";
        startdraw = "Empezar";
        choitiep = "Volver a sortear";
        chonlai = "Volver a elegir";
        // The same-type, five-item rule is stated only in this prompt; nothing in this class
        // checks it.
        hopNguyenLieu = "Pon cinco materiales del mismo tipo y te ayudaré.";
        hopThanh = "Combinar";
        YOUNEED = "Debes tener";
        // Four Roman numerals, indices 0 to 3, used as rank grades.
        mhang = new String[]{"I", "II", "III", "IV"};
        // Seven entries: five clan ranks from leader down, then new members, then a departed
        // status at index 6, which is not a rank.
        mChucVuClan = new String[]{"Líder", "Sublíder", "Gran Caballero", "Caballero Noble", "Caballero de Honor", "Miembros nuevos", "ha dejado el gremio"};
        // Two volume labels, background music first and sound effects second, each ending in a
        // colon and a space.
        mVolume = new String[]{"Música de fondo: ", "Sonido: "};
        // Four character-creation headings, class, hair, eyes and head; mClass on the next line
        // likewise holds four class names.
        textCreateChar = new String[]{"Clase", "Pelo", "Ojos", "Cabeza"};
        mClass = new String[]{"Guerrero", "Asesino", "Hechicero", "Tirador"};
        // Two rows of two choices each; the two rows are separate option lists rather than one
        // list of four.
        mCreateChar_HAIR = new String[][]{{"Paja", "Polvo"}, {"Largo", "Corto"}};
        // The first row has four entries in which black and blue each appear twice, and the second
        // row has two; the rows have different lengths, so code must not assume a rectangular
        // shape.
        mCreateChar_EYE_FACE = new String[][]{{"Negro", "Azul", "Negro", "Azul"}, {"Normal", "Elfo"}};
        // The four attribute names, in the order strength, dexterity, vitality, intelligence;
        // mKynangPet at the end repeats the same four in its own array.
        mKyNang = new String[]{"Fuerza", "Destreza", "Vitalidad", "Inteligencia"};
        // Five entries; only the first three carry story text.
        story = new String[]{
                "Hace más de 500 años, dos reinos antiguos chocaron y sumieron el mundo en el caos. La guerra terminó, pero los supervivientes siguieron viviendo con miedo, pues de las cenizas surgieron monstruos horribles.",
                "La Hermandad de Caballeros se creó para proteger la tierra y a su gente. Las historias de su valentía se extendieron, y pronto todos los niños soñaban con ser caballeros heroicos.",
                "Ha llegado tu hora de aceptar este desafío y demostrar que eres digno de unirte a la Hermandad de Caballeros.",
                "",
                ""
        };
        // Ten entries: index 0 removes the flag and indices 1 to 9 are colours. "Azul" appears at
        // both 3 and 8, so the colour name alone does not identify an index.
        mColorPk = new String[]{" Quitar bandera ", "Rojo", "Verde", "Azul", "Morado", "Amarillo", "Naranja", "Rosa", "Azul", "Negro"};
        // Both auto-potion sentences end in "de " with a trailing space, so a threshold value can
        // be joined after them.
        mAuto = new String[]{
                "Usar poción de PV cuando los PV bajen de ",
                "Usar poción de PM cuando los PM bajen de "
        };
        // Java allows the trailing comma after the last element and adds no element for it, so
        // this array has exactly two entries.
        mUtien = new String[]{
                "Prioridad: < de menor a mayor >",
                " Prioridad: < de menor a mayor >",};
        // Three topics, items, potions and gold, again with a harmless trailing comma; each row of
        // mValueAutoItem below covers the same topic at the same index.
        mAutoItem = new String[]{
                "Objetos ",
                "PM,PV ",
                "Oro ",};
        // Rows of unequal length: five item choices ranked by colour, four potion choices, and two
        // gold choices. In each row the last entry is the one that stops pickup.
        mValueAutoItem = new String[][]{
                {"Recoger todo", "Recoger desde objetos azules", "Recoger desde objetos amarillos", "Recoger desde objetos morados", "No quiero recoger "},
                {"Recoger todo", "Recoger solo PV", "Recoger solo PM", "No recoger"},
                {"Recoger", "No quiero recoger"}
        };
        // A single-entry array naming the key hint.
        helpMenu = new String[]{
                "ESPACIO 5"
        };
        // Two quest states, in progress and completed; index 1 uses the same word as tra.
        mQuest = new String[]{"En curso", "Completada"};
        // Ten rows of tutorial lines, one row per tutorial step, from movement and combat through
        // inventory, equipment, the minimap, attribute and skill points, and quests. Row lengths
        // vary, for example 5 for the first row and 13 for the potion step.
        mHelp = new String[][]{{
                "Bienvenido a Knight and Magic.",
                "Para MOVERTE, usa las flechas de la pantalla",
                "O toca cualquier lugar de la pantalla para ir allí",
                "",
                "Ve ahora al punto amarillo que parpadea. "
        },
                {
                        "Para LUCHAR contra un monstruo, tócalo.",
                        "La flechita azul marca dónde APUNTAS", "",
                        "Derrota monstruos para ganar experiencia y objetos.",
                        "Golpea a unos cuantos monstruos más.",
                        "",
                        "Los objetos que encuentres irán a tu inventario",
                        "Para ver el INVENTARIO...", "Toca aquí.",
                        "Luego toca el icono de la MOCHILA."
                },
                {
                        "Puedes guardar todo en tu inventario. ",
                        "Ahora tienes algunas pociones de PV, PM y algún objeto. ",
                        "Para USAR PV, toca la poción curativa roja.",
                        "Luego toca USAR. ",
                        "Usa una ahora",
                        "Pero hay una forma más rápida.",
                        "Toca otra vez la poción curativa.",
                        "toca aquí", "y PON TECLA RÁPIDA.",
                        "Para ABRIR EL INVENTARIO, toca aquí.",
                        "Para VOLVER, toca aquí.",
                        "Haz lo mismo para poner una tecla rápida a la poción de maná. ",
                        "Usa la TECLA RÁPIDA cuando la necesites."
                },
                {
                        "Tienes objetos en tu inventario.",
                        "Además de darte buen aspecto, te harán más fuerte.",
                        "Equiparlos aumentará tu salud. ",
                        "Equípalos ahora.",
                        "Toca Elegir y escoge Usar. ",
                        "Fácil, ¿verdad? ",
                        "Lo que equipes aparecerá en el Inventario. ",
                        "Elige el inventario para ver lo que tienes. ",
                        "Mueve el cursor aquí."
                },
                {
                        "La información del personaje te muestra qué ropa llevas puesta.",
                        "A la izquierda ves al personaje y su resistencia a los efectos",
                        "A la derecha ves el poder de ataque y la defensa.",
                        "Esto es lo que llevas puesto.",
                        "Cuando quieras equipar un objeto de tu inventario. ",
                        "Elige la casilla que quieras y cambia el objeto. ",
                        "También es una buena forma de comparar el poder de distintos objetos.",
                        "Prueba esta función cuando encuentres botín nuevo.",
                        "Ahora vuelve a tu aventura.",
                        "Toca a la derecha para salir."
                },
                {"", "El MINIMAPA está en la esquina superior derecha.",
                        "El punto amarillo que parpadea te indica adónde ir.",
                        "Esto muestra tu estado actual",
                        " Para VER LA INFO DEL OBJETIVO, toca un objetivo y mira aquí.",
                        "Para CAMBIAR DE OBJETIVO, toca aquí.",
                        "Para CAMBIAR LA BARRA DE ACCIONES, toca aquí.",
                        "Para HABLAR con jugadores cercanos, toca aquí."
                },
                {"Una última cosa: al subir de nivel ganas PUNTOS DE ATRIBUTO y DE HABILIDAD.  Abre el MENÚ…",
                        "Para AÑADIR ATRIBUTOS, toca Personaje",
                        " Para AÑADIR HABILIDADES, toca Árbol de habilidades"
                },
                {"Para AÑADIR ATRIBUTOS, toca Personaje.",
                        "Verás 4 atributos:  fuerza, destreza, vitalidad e inteligencia ",
                        "Cada vez que subas de nivel ganarás 1 punto extra.",
                        "También tendrás 5 puntos para repartir a tu gusto.",
                        "Mira la información del personaje para ver la diferencia.",
                        "Añade puntos a la salud para ver el cambio.",
                        "Ve aquí y toca Elegir.",
                        "Muy bien.  Mira cómo ha subido tu índice.",
                        "Al subir de nivel, tus habilidades también mejoran.",
                        "Mueve el cursor aquí para verlo."
                },
                {
                        "Para AÑADIR PUNTOS DE HABILIDAD, toca aquí",
                        "Para VER LAS MISIONES, toca aquí",
                        "Aquí sabrás más sobre las misiones activas",
                        "Aquí termina el tutorial. Estos consejos te llevarán a salvo a la Aldea del Lobo.  Para más secretos, ¡danos un ME GUSTA en FB!",
                        "Cada subida de nivel te da 1 punto de habilidad gratis.",
                        "Puedes ponerlo en la habilidad que te parezca mejor.",
                        "Puedes reiniciar todos los puntos de habilidad con la Poción Especial de la tienda.",
                        "Elige una habilidad y toca Añadir punto.",
                        "Como antes, puedes usar TECLAS RÁPIDAS para actuar más rápido.",
                        "Pon una TECLA RÁPIDA en cualquier botón y vuelve a comprobar la fuerza.",
                        ""
                },
                {
                        "Para ver las MISIONES, toca MENÚ en la esquina superior izquierda.",
                        "Mueve el cursor aquí ",
                        "Este menú es tu diario de misiones ",
                        "La pestaña izquierda muestra las misiones en curso.",
                        "La pestaña derecha muestra las misiones completadas que debes entregar a quien te pidió ayuda. ",
                        "Aquí sabrás más sobre las misiones activas.",
                        "Estos consejos te llevarán a salvo a la Aldea del Lobo.  ¡Danos un Me gusta en FB para más secretos!",
                        ""
                }
        };

        // Ten rows, the same number as mHelp. The first row has five entries, as the first row of
        // mHelp does. Many entries are blank, so only some tutorial positions carry a pointer
        // hint.
        mHelpPoint = new String[][]{{"", "", "Para MOVERTE, usa las flechas de la pantalla", "O toca cualquier lugar de la pantalla para ir allí", ""},
                {"Para LUCHAR contra un monstruo, toca aquí.", "", "", "", "", "", "", "", "Elige Menú - Inventario - Personaje..", "Toca aquí. "},
                {"", "", "Para USAR PV, toca la poción curativa roja", "Luego toca USAR.", "Usa una ahora", "", "",
                        "Toca otra vez la poción curativa. ", "", "Toca aquí. ", "y PON TECLA RÁPIDA, luego ESPACIO 5. ", "", ""},
                {"", "", "", "", "Toca aquí y usa. ", "", "", "", "Toca aquí para abrir el inventario. "},
                {"", "", "", "", "", "", "", "", "", "Toca aquí para volver. "},
                {"", " El minimapa te da una vista más amplia de dónde estás. ", " El punto amarillo que parpadea indica adónde ir.",
                        "", " Para VER LA INFO DEL OBJETIVO, mira aquí", " Para CAMBIAR DE OBJETIVO, toca aquí",
                        " Para CAMBIAR LA BARRA DE ACCIONES, toca aquí", " Para HABLAR con otros jugadores, toca aquí.", ""},
                {"", "", " Toca aquí"},
                {"", "", "", "", "", "", "Toca aquí para añadir puntos.", "", "", "Toca aquí para añadir puntos de habilidad "},
                {"", "", "", "", "", "", "", "Elige una habilidad y añade puntos", "", "", ""},
                {"", "Toca aquí para abrir las misiones.", "", "", "", "Si quieres saber más de una misión, toca aquí.", "", ""}
        };
        // Holds the same four attribute names as mKynang, but as a separate array, so rewording
        // one leaves the other unchanged.
        mKynangPet = new String[]{"Fuerza", "Destreza", "Vitalidad", "Inteligencia"};

    }
}
