/*
 * A focusable, activatable text line or image that acts as a hyperlink, command button, popup
 * menu, mail link, or fixed-size image or animation. Each constructor picks a kind by setting
 * state and the fields that kind needs. activate later dispatches on which of those fields is
 * non-null rather than on state. Image items start pending and get their picture through repeated
 * updateImage calls once they intersect the viewport. Animation items build all their frames up
 * front and show a placeholder until the animator stops loading. The static loadingImage,
 * frameRect and savedClip are shared by all instances.
 */
package unnamed;

import galaxy.Midlet;
import galaxy.Screens;
import galaxy.Texts;
import galaxy.Theme;
import galaxy.Util;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

public final class LinkItem extends TextLine implements Activatable {
    /**
     * Set by highlight and cleared by unhighlight. paint draws the focus decoration from it.
     */
    private boolean highlighted;

    private String target;

    /**
     * Mail recipient set by setMailFields. When it is non-null, it takes precedence over every
     * other action in activate.
     */
    private String url;
    private String mailSubject;
    private String mailBody;

    private String hint;

    private String label;
    private String command;

    /**
     * Extra arguments for framed command items. activate passes them in the order argA, argC,
     * argD, argB, argE, not in declaration order.
     */
    private String argA;
    private String argB;
    private String argC;
    private String argD;
    private String argE;

    // 1 command, 2 link target, 3 menu, 4 framed command, 5 image
    private int state;
    /**
     * True only for framed command items. paint then draws a gradient box, and getPreferredWidth
     * returns the fixed bounds width.
     */
    private boolean wrapped;

    private String imageUrl;

    /**
     * The natural size of a fetched image. paintImage clips to the bounds whenever the bounds
     * differ from this size. For frame animations these fields stay zero, so clipping happens
     * whenever the box is non-empty.
     */
    private int cachedWidth;
    private int cachedHeight;
    /**
     * Cleared by updateImage when the fetched image arrives while the box has zero width or
     * height, after which paintImage draws nothing.
     */
    private boolean drawEnabled;

    private String[] menuLabels;
    private String[] menuTargets;

    private String groupName;

    /**
     * Shared placeholder icon, loaded lazily by the image constructors and cleared by
     * staticSuperCleaningRoutine.
     */
    private static Image loadingImage;
    private static Rect frameRect;
    private static Rect savedClip;
    /**
     * True for an image item waiting for updateImage to fetch its picture. It stays true after the
     * fetch, when animator becomes non-null instead.
     */
    private boolean pending;
    /**
     * Set when the animator exists from the start, either taken from the cache or built from
     * frames. updateImage then ticks it.
     */
    private boolean loaded;

    /**
     * Framed command items and image items are never marked selectable.
     */
    private boolean selectable;

    private String caption;

    /**
     * True while a frame-built animation still reports loading. paintImage shows the placeholder
     * until updateImage clears this flag.
     */
    private boolean animating;
    private Animation animator;

    static {
        MultiME.classLoaded("cb");
        // A single Rect shared by all wrapped items, whose bounds are reset on each paint.
        frameRect = new Rect();
    }

    /**
     * Copies the label, target, hint, container, caption, menu and command of link so that the new
     * text activates the same way. state, url, arguments and image fields are not copied, so state
     * stays 0.
     */
    public LinkItem(LinkItem link, String text) {
        super(text, 2, link.browser);
        drawEnabled = true;
        label = link.label;
        target = link.target;
        hint = link.hint;
        container = link.container;
        caption = link.caption;
        menuLabels = link.menuLabels;
        menuTargets = link.menuTargets;
        command = link.command;
        selectable = true;
    }

    public LinkItem(String text, String label, String command, Browser browser) {
        super(text, 2, browser);
        drawEnabled = true;
        setLabel(label, command);
        state = 1;
        selectable = true;
    }

    public LinkItem(String text, String target, Browser browser) {
        super(text, 2, browser);
        drawEnabled = true;
        setTarget(target);
        selectable = true;
    }

    /**
     * labels and targets are ':'-separated lists paired by position, as split in setMenu.
     */
    public LinkItem(String text, String caption, String labels, String targets, Browser browser) {
        super(text, 2, browser);
        drawEnabled = true;
        setMenu(caption, labels, targets);
        selectable = true;
    }

    /**
     * Framed command item: state 4, wrapped, not selectable, and carrying up to five extra
     * arguments for browser.execute.
     */
    public LinkItem(String groupName, String text, String label, String command, String argA, String argB, String argC, String argD, String argE, Browser browser) {
        super(text, 2, browser);
        drawEnabled = true;
        this.groupName = groupName;
        setLabel(label, command);
        this.argA = argA;
        this.argB = argB;
        this.argC = argC;
        this.argD = argD;
        this.argE = argE;
        state = 4;
        wrapped = true;
    }

    /**
     * Fixed-size image box. An animation cached under the URL's key is reused and started at once.
     * Otherwise the item stays pending until updateImage fetches the image.
     */
    public LinkItem(int maxWidth, int maxHeight, String imageUrl, Browser browser) {

        super(null, 0, browser);
        drawEnabled = true;
        this.imageUrl = imageUrl;

        bounds.setSize(maxWidth, maxHeight);
        setHAlign(2);

        if(loadingImage == null)
            loadingImage = Resources.getImage(Resources.loadingIcon);

        this.animator = AnimationCache.get(Util.toKey(imageUrl));

        if(this.animator != null) {
            this.animator.start();
            this.loaded = true;
        } else
            this.pending = true;
        this.state = 5;
    }

    public LinkItem(int maxWidth, int maxHeight, String frameList, String durationList, String sequenceList, boolean background, Browser browser) {

        super(null, 0, browser);

        drawEnabled = true;

        // frameList is '~'-separated, each part naming a frame image. Without durationList every
        // frame lasts 250. For example, "a~b~c" with a null durationList gives durations {250,
        // 250, 250}.
        String[] images = Util.split(frameList, '~');
        int frameCount = images.length;

        int[] durations = new int[frameCount];

        if(durationList == null) {
            for(int i = 0; i < frameCount; i++)
                durations[i] = 250;
        } else
            durations = Util.parseInts(durationList, ':');

        // The sequence lists frame indices in play order. A null sequenceList means 0 up to
        // frameCount - 1, so three frames give {0, 1, 2}.
        int[] sequence = null;
        if(sequenceList == null) {
            sequence = new int[frameCount];
            for(int i = 0; i < frameCount; i++)
                sequence[i] = i;
        } else
            sequence = Util.parseInts(sequenceList, ':');

        animator = new Animation();
        AnimationFrame[] frames = new AnimationFrame[frameCount];

        Midlet.sout("framesCount = " + frameCount);

        for(int i = 0; i < frameCount; i++) {
            boolean frameBackground = background;
            // A frame whose name starts with a digit is always marked as background, whatever the
            // background argument says.
            if(images[i] != null && Character.isDigit(images[i].charAt(0))) {
                frameBackground = true;
            }
            FrameImage image = Resources.getFrameImage(images[i]);
            image.setBackground(frameBackground);
            frames[i] = new AnimationFrame(image);
        }

        animator.setFrames(frames, durations, sequence, 2);
        // animating stays true until updateImage sees the animator stop loading.
        animating = true;

        bounds.setSize(maxWidth, maxHeight);
        setHAlign(2);
        state = 5;
        loaded = true;

        if(loadingImage == null)
            loadingImage = Resources.getImage(Resources.loadingIcon);
    }

    /**
     * Makes this a link target item (state 2). The target is passed through BitmapFont.normalize
     * first.
     */
    public final void setTarget(String target) {
        this.target = BitmapFont.normalize(target);
        state = 2;
    }

    /**
     * The number of entries comes from the ':' count in labels. targets is split with the same
     * count, so it needs at least that many parts or substring throws. For example, labels
     * "Open:Save" and targets "o:s" give labels {Open, Save} and targets {o, s}.
     */
    public final void setMenu(String caption, String labels, String targets) {
        this.caption = BitmapFont.normalize(caption);
        int count = 1 + Util.count(labels, ':');
        menuLabels = new String[count];
        menuTargets = new String[count];
        int labelStart = 0;
        int targetStart = 0;
        for(int k = 0; k < count; k++) {
            int labelsEnd = labels.indexOf(':', labelStart), targetEnd = targets.indexOf(':', targetStart);
            if(labelsEnd < 0)
                labelsEnd = labels.length();
            if(targetEnd < 0)
                targetEnd = targets.length();
            menuLabels[k] = BitmapFont.normalize(labels.substring(labelStart, labelsEnd));
            menuTargets[k] = targets.substring(targetStart, targetEnd);
            labelStart = labelsEnd + 1;
            targetStart = targetEnd + 1;
        }
        state = 3;
    }

    public final void setLabel(String label, String command) {
        int space;

        // Without an explicit command the first word of the label is taken as the command
        if(command == null && label != null && (space = label.indexOf(' ')) > 0) {
            command = label.substring(0, space);
            label = label.substring(space + 1);
        }
        this.label = label;
        this.command = command;
        state = 1;
    }

    /**
     * A null subject or body falls back to the default texts. A non-null url later makes activate
     * compose mail instead of taking any other action.
     */
    public final void setMailFields(String url, String subject, String body) {
        if(subject == null)
            subject = Texts.get(Texts.DEFAULT_SUBJECT);
        if(body == null)
            body = Texts.get(Texts.DEFAULT_BODY);
        this.url = BitmapFont.normalize(url);
        mailSubject = BitmapFont.normalize(subject);
        mailBody = BitmapFont.normalize(body);
    }

    /**
     * Image and animation items keep their fixed size and are only moved. Text items are laid out
     * by TextLine.
     */
    protected final void layout(int x, int y, int width) {
        if(!pending && !loaded)
            super.layout(x, y, width);
        else
            bounds.setPosition(x, y);
    }

    protected final void paint(Graphics g) {

        // For framed items the box is filled with a fixed color and then a theme gradient. When
        // highlighted, a focus outline is drawn two pixels outside the box.
        if(wrapped) {
            int x = bounds.getX() + 1;
            int y = bounds.getY() + 2;
            int w = bounds.getWidth() - 3;
            int h = bounds.getHeight() - 2;
            frameRect.setBounds(x, y, w, h);
            frameRect.fill(g, 0xaaaaaa);
            Rect.fillGradient(g, frameRect, Theme.gradientTop, Theme.gradientBottom);
            if(highlighted) {
                frameRect.setBounds(x - 2, y - 2, w + 4, h + 4);
                frameRect.drawOutline(g, Theme.focusColor);
            }
        } else if(!pending && !loaded) {

            // Plain text items only set linkStyle: magnitude 2 when highlighted and 1 otherwise,
            // negated when a target is set. An unfocused target link therefore gets -1.
            int sign = 1;
            if(target != null)
                sign = -1;
            if(highlighted)
                linkStyle = sign * 2;
            else
                linkStyle = sign * 1;
        } else if(state == 5)
            paintImage(g);
        else {

            // A hint turns the focus cue into a bar across the last text line when highlighted,
            // and into an underline otherwise.
            if(hint != null) {
                BitmapFont font = Browser.getFont(2);
                int bottom = bounds.getBottom();
                int lineHeight = font.getHeight() - 2;
                if(highlighted)
                    Rect.fillRect(g, bounds.getX(), bottom - lineHeight, bounds.getWidth(), lineHeight + 1, Theme.focusColor);
                else {
                    g.setColor(Theme.focusColor);
                    g.drawLine(bounds.getX(), bottom, bounds.getRight(), bottom);
                }
            }

            paintImage(g);

            // Without a hint, targets and menus get Util.drawFocusRect, and other kinds get a
            // plain rectangle in the focus color.
            if(highlighted && hint == null)
                if(state == 2 || state == 3) {
                    g.setColor(Theme.focusColor);
                    Util.drawFocusRect(g, bounds.getX(), bounds.getY(), bounds.getWidth() - 1, bounds.getHeight() - 1);
                } else {
                    Rect.drawRect(g, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), Theme.focusColor);
                }
        }

        // TextLine's paint always runs last, after any frame or image drawn here.
        super.paint(g);
    }

    /**
     * Draws the loading placeholder while no image exists yet or while frames are still loading,
     * and draws the animator otherwise.
     */
    private void paintImage(Graphics g) {
        int x = bounds.getX();
        int y = bounds.getY();

        // Placeholder while the image or the animation frames are not ready
        if(pending && animator == null || loaded && animating) {
            // The icon is drawn only if it fits inside the box, but the outline is drawn in every
            // placeholder case.
            if(bounds.getWidth() >= loadingImage.getWidth() && bounds.getHeight() >= loadingImage.getHeight())
                g.drawImage(loadingImage, x, y, 0);
            bounds.drawOutline(g, 12632256);
            return;
        }

        if(drawEnabled) {
            savedClip = null;
            // Clipping is needed only when the image's natural size differs from the box. The
            // previous clip is saved in the shared savedClip and restored afterwards.
            if(bounds.getWidth() != cachedWidth || bounds.getHeight() != cachedHeight) {
                savedClip = new Rect(g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight());
                bounds.clip(g);
            }

            animator.paint(g, x, y, 0);

            if(savedClip != null)
                savedClip.clip(g);
        }
    }

    /**
     * A pending item fetches its image only while its bounds intersect the viewport. It then
     * caches the new animator under the URL key and returns true once, when the image first
     * arrives. Loaded items advance their animator and clear animating when it stops loading.
     * Every other call returns false.
     */
    public final boolean updateImage() {
        Image img;
        if(pending) {
            if(animator == null && imageUrl != null && BotEngine.instance.viewport.intersects(bounds)) {
                img = BotEngine.getImage(imageUrl);
                if(img != null) {
                    animator = new Animation(img, 4, 0);
                    AnimationCache.put(Util.toKey(imageUrl), animator);
                    cachedWidth = animator.getWidth();
                    cachedHeight = animator.getHeight();
                    // A zero-sized box keeps the image from being drawn at all.
                    if(bounds.getWidth() == 0 || bounds.getHeight() == 0)
                        drawEnabled = false;
                    return true;
                }
            }
        } else if(loaded) {
            animator.tick();
            if(animating)
                animating = animator.isLoading();
        }
        return false;
    }

    public final void highlight() {
        highlighted = true;
    }

    public final void unhighlight() {
        highlighted = false;
    }

    /**
     * The order decides the action: mail url first, then target, then menu, then the two confirm
     * commands. Any other command goes to browser.execute.
     */
    public final void activate() {
        if(url != null) {
            browser.compose(url, mailSubject, mailBody, label, command);
            return;
        }
        if(target != null) {
            browser.open(target);
            return;
        }

        if(menuLabels != null) {
            Screens.menu.show(caption, menuLabels, menuTargets, "browser");
            return;
        } else if(Util.equal(command, "confirm_yes")) {
            Screens.confirm(true);
            return;
        } else if(Util.equal(command, "confirm_no")) {
            Screens.confirm(false);
            return;
        } else
            browser.execute(command, new String[] {
                    label, argA, argC, argD, argB, argE
            });
    }

    public final String getGroupName() {
        return groupName;
    }

    public final String getSubtitle() {
        return null;
    }

    /**
     * Only a link target counts here, not a mail url.
     */
    public final boolean hasUrl() {
        if(target != null)
            return true;
        return false;
    }

    public final boolean isWrapped() {
        return wrapped;
    }

    public final void setHint(String text) {
        hint = text;
    }

    public final String getHint() {
        return hint;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final void setImageUrl(String src) {
        imageUrl = src;
    }

    public static boolean isWrappedItem(Element item) {
        if(item instanceof LinkItem && ((LinkItem) item).wrapped)
            return true;
        return false;
    }

    public static boolean isMenuItem(Element item) {
        if(item instanceof LinkItem && ((LinkItem) item).menuLabels != null)
            return true;
        return false;
    }

    public static boolean isImageItem(Element item) {
        if(item instanceof LinkItem && ((LinkItem) item).state == 5)
            return true;
        return false;
    }

    /**
     * True for image and animation items, since their constructors set pending or loaded.
     */
    public static boolean isLoadingItem(Element item) {
        if(item instanceof LinkItem && (((LinkItem) item).pending || ((LinkItem) item).loaded))
            return true;
        return false;
    }

    public static boolean isSelectableItem(Element item) {
        if(item instanceof LinkItem && ((LinkItem) item).selectable)
            return true;
        return false;
    }

    /**
     * Image, animation and framed items report their fixed box width instead of the measured text
     * width.
     */
    public final int getPreferredWidth() {
        if(isLoadingItem(this) || isWrappedItem(this))
            return bounds.getWidth();
        return super.getPreferredWidth();
    }

    /**
     * Re-creates frameRect, which wrapped items need before they paint again after
     * staticSuperCleaningRoutine.
     */
    public static void staticClinitSuperClone() {
        MultiME.classLoaded("cb");
        frameRect = new Rect();
    }

    /**
     * Drops the shared statics. loadingImage is reloaded by the next image constructor, but
     * frameRect is restored only by staticClinitSuperClone.
     */
    public static void staticSuperCleaningRoutine() {
        loadingImage = null;
        frameRect = null;
        savedClip = null;
    }
}
