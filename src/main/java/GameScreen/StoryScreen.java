/*
 * Plays the opening story as pages taken in order from T.story. A page whose mTypeStory entry is 0
 * scrolls upward as lines of text; any other page runs as a RunWord dialog. setTypeStory must have
 * run before setContent, which starts each page. Once past the last page, setContent shows the
 * game screen and begins every quest in MainQuest.vecQuestList. update advances the scroll or the
 * dialog, and the centre command or key 5 skips to the end.
 */
package GameScreen;

import VelteRel.IndoServer;

import CLib.mFont;
import CLib.mGraphics;

import GameObjects.MainQuest;

import BraviVik.RunWord;
import BraviVik.iCommand;

import Main.GameCanvas;

import Model.T;

public class StoryScreen extends MainScreen {

    public static int[] mTypeStory = null;

    /**
     * Sets the page count: three pages, or two when GameCanvas.isVNLanguage or IndoServer.isIndoSv
     * is set. A new int array is all zeros, so every page scrolls unless entries are set after
     * this call.
     */
    public static void setTypeStory() {
        boolean isLangVN = GameCanvas.isVNLanguage;
        
        if (!isLangVN && !IndoServer.isIndoSv) {
            mTypeStory = new int[3];
        } else {
            mTypeStory = new int[2];
        }
    }
    int indexType = 0;

    @Override
    public void commandPointer(int index, int subIndex) {
        switch (index) {
            case -1:
                // Skip: moving indexType past the end makes setContent finish the story.
                indexType = mTypeStory.length;
                setContent();
                break;
        }
    }
    RunWord run = new RunWord();

    @Override
    public void paint(mGraphics g) {
        g.setColor(0);
        g.fillRect(0, 0, GameCanvas.w, GameCanvas.h, false);
        // Clips to a 180 px band centred vertically; lines start 80 px below centre and rise as
        // ypaint grows.
        g.setClip(0, GameCanvas.hh - 90, GameCanvas.w, 180);
        if (strcontent != null) {
            for (int i = 0; i < strcontent.length; i++) {
                mFont.tahoma_7b_white.drawString(g, strcontent[i], GameCanvas.hw, GameCanvas.hh + 80 + GameCanvas.hText * i - ypaint, 2, true);
            }
        } else {
            if (run.dlgChainInfo != null) {
                run.paintText(g);
                GameCanvas.resetTrans(g);
                Font3dWhite(g,T.next, GameCanvas.hw,GameCanvas.h -  GameCanvas.hCommand / 2 -4, 2);
            }
        }
        g.endClip();
        super.paint(g);
    }

    public void setCmdnext() {
        if (cmdNext == null) {
            cmdNext = new iCommand(T.next, -1, this);
            cmdNext.caption = T.next;
            cmdNext.setPos(GameCanvas.hw, GameCanvas.h - iCommand.hButtonCmd, null, cmdNext.caption);
            center = cmdNext;
        }
    }

    /**
     * Each call consumes one page index; reaching the end also resets indexType to 0 so the story
     * can be replayed.
     */
    public void setContent() {
        setCmdnext();
        if (indexType >= mTypeStory.length) {
            GameCanvas.game.Show();
            GameCanvas.hLoad = GameCanvas.hh;
            indexType = 0;
            if( MainQuest.vecQuestList !=null )
            for (int i = 0; i < MainQuest.vecQuestList.size(); i++) {
                MainQuest quest = (MainQuest) MainQuest.vecQuestList.elementAt(i);
                quest.beginQuest();
                GameScreen_2.player.Direction = 1;
            }
        } else if (mTypeStory[indexType] == 0) {
            // Text width is 220 px, or screen width minus 10 on narrower screens.
            int wstr = 220;
            if (wstr > GameCanvas.w) {
                wstr = GameCanvas.w - 10;
            }
            strcontent = mFont.tahoma_7b_white.splitFontArray(T.story[indexType], wstr);
            // Scroll distance is all lines plus the 180 px window, so the last line clears the top
            // of the clip; e.g. 10 lines at hText 12 give maxH 300.
            maxH = GameCanvas.hText * strcontent.length + 180;
            speed = 1;
            // Pages of fewer than 4 lines scroll at 2 px per update instead of 1.
            if (strcontent.length < 4) {
                speed = 2;
            }
            indexType++;

        } else {
            int wstr = 220;
            if (wstr > GameCanvas.w) {
                wstr = GameCanvas.w - 10;
            }
            run.startDialogChain(T.story[indexType], 0, GameCanvas.hw - wstr / 2, GameCanvas.hh, 220, mFont.tahoma_7b_white);
            indexType++;
        }
    }
    String[] strcontent;
    int ypaint, maxH, speed;
    private iCommand cmdNext;

    @Override
    public void update() {
        // strcontent must be null before setContent runs, so that paint and update switch to
        // dialog mode when the next page is a dialog.
        if (strcontent != null) {
            ypaint += speed;
            if (ypaint > maxH) {
                strcontent = null;
                setContent();
                ypaint = 0;
            }
        } else {
            if (run.dlgChainInfo != null) {
                run.updateDlg();
            }
        }
    }

    @Override
    public void updatekey() {
        // A key 5 press skips the whole story, like the centre command.
        if (GameCanvas.keyMyPressed[5]) {
            indexType = mTypeStory.length;
            setContent();
            GameCanvas.clearKeyPressed(5);
        }
        if (run.dlgChainInfo != null) {
            if (GameCanvas.keyMyHold[5]) {
                // When nextDlgStep returns true, the dialog is dropped and the next page starts.
                if (run.nextDlgStep()) {
                    run.dlgChainInfo = null;
                    setContent();
                    GameCanvas.clearKeyHold(5);
                }
            }
            // Base key handling runs only while a dialog page is shown.
            super.updatekey();
        }

    }
}
