/*
 * A single shared chat-input overlay. gI creates the instance on first use, and the constructor
 * focuses and sizes the text field, limits input to 70 characters and, on non-touch devices, sets
 * up close, send and clear soft-key commands. setChat toggles the static isShow flag. commandTab
 * index 0 clears and hides the overlay, and index 1 calls sendChat. Key presses, pointer and key
 * updates and painting go to the text field before the base class.
 */
package BraviVik;

import CLib.TField;
import CLib.mGraphics;
import CLib.mSystem;

import GameScreen.GameScreen_2;

import Main.GameCanvas;

import Model.AvMain;
import Model.T;

import netcommand.global.GlobalService;

public class ChatTextField extends AvMain {
    public static boolean isShow = false;
    public static ChatTextField instance;
    public TField tfChat = new TField();

    public static ChatTextField gI() {
        if (instance == null) {
            instance = new ChatTextField();
        }
        return instance;
    }

    protected ChatTextField() {
        super();
        this.tfChat.isChangeFocus = false;
        this.tfChat.setFocus(true);
        // init sets the width, so it must run before the centering below uses tfChat.width.
        init();
        this.tfChat.x = (GameCanvas.w - this.tfChat.width) / 2;
        this.tfChat.setMaxTextLenght(70);
        this.tfChat.setStringNull(T.chat);
        if (!GameCanvas.isTouch) {
            this.left = new iCommand(T.close, 0);
            this.center = new iCommand(T.chat, 1);
            this.right = this.tfChat.setCmdClear();
        }
    }

    @Override
    public void commandTab(int index, int p) {
        switch (index) {
            case 0:
                this.tfChat.setText("");
                isShow = false;
                if (!GameCanvas.isTouch) {
                    this.tfChat.setFocus(true);
                    return;
                }
                return;
            case 1:
                sendChat();
                return;
            default:
                return;
        }
    }

    public void init() {
        // Places the field 5 px above the command-button row at the bottom of the screen.
        this.tfChat.y = ((GameCanvas.h - iCommand.hButtonCmd) - this.tfChat.height) - 5;
        this.tfChat.width = (GameCanvas.w - (TField.xDu * 2)) - 10;
    }

    public void keyPressed(int keyCode) {
        this.tfChat.keyPressed(keyCode);
    }

    @Override
    public void paint(mGraphics g) {
        super.paint(g);
        if (!mSystem.isIP_GDX) {
            this.tfChat.paint(g);
        }
    }

    public void sendChat() {
        // Empty text sends nothing; on touch devices the overlay still closes below.
        if (this.tfChat.getText().length() > 0) {
            // The text is stored on the player as its popup text and sent to the server before the
            // field is cleared.
            GameScreen_2.player.strChatPopup = this.tfChat.getText();
            GlobalService.gI().chatPopup(this.tfChat.getText());
            this.tfChat.setText("");
        }
        // On keypad devices the overlay stays open after sending, so several messages can be sent
        // in a row.
        if (GameCanvas.isTouch) {
            isShow = false;
        }
    }

    public void setChat() {
        isShow = !isShow;
        if (isShow) {
            this.tfChat.setPoiter();
        }
    }

    @Override
    public void updatePointer() {
        this.tfChat.updatePoiter();
        super.updatePointer();
    }

    @Override
    public void updatekey() {
        this.tfChat.update();
        super.updatekey();
    }
}
