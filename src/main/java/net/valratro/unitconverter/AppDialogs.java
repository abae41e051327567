/*
 * Builds the app's menu-driven dialogs and intents, each as a static method taking the calling
 * Activity. Dialog buttons hand off to small listener classes that keep that Activity and route
 * back into StoreLinks to open a store page, or into sendFeedbackEmail, so a tap in the About
 * dialog ends in the email intent built here. AppEdition decides which buttons and wording free
 * and paid builds get, and StoreLinks supplies the store name, URL and id for the build.
 */
package net.valratro.unitconverter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.TextView;

import appinventor.ai_danialgoodwin.ConvertUnits.R;
import net.valratro.unitconverter.keyboard.ToastUtils;

/**
 * This is a class of static actions / alert dialogs that appear when the user
 * selects common actions in the app (such as from the Menu).
 * 
 */
public class AppDialogs {
    /**
     * Passed as EXTRA_EMAIL, which mail apps read as a String array of recipients, so even one
     * address goes in an array.
     */
    private static final String[] FEEDBACK_EMAILS = new String[] { "feedback@app.example" };

    /**
     * Built once when the class is first loaded, so the store name from StoreLinks is spliced in
     * at that moment and stays fixed for the process; both changelog dialog variants show it as
     * plain text.
     */
    private static final String CHANGELOG_TEXT =
            "Version 10.5 (2015-07-25)\n" +
            "- Use basic keyboard by default\n" +
            "- New settings option to use math keyboard\n\n" +

            "\nVersion 10.4 (2015-04-11)\n" +
            "- New (beta) feature: Ability to do simple math for most unit categories\n" +
            "- New volume unit: cubic yard (hidden by default)\n" +
            "- Ensure app name is distinguishable between free and pro version\n" +
            "- If there are any issues with the new experimental feature, then please let me know and I'll promptly fix it: Settings->About->Email Developer\n\n" +

            "\nVersion 10.3 (2015-03-12)\n" +
            "- New category: Density (Pro) (less common units hidden by default)\n" +
            "- Fix crash bug when typing 0 for fuel km/litre (thanks for reporting!)\n\n" +

            "\nVersion 10.2 (2015-02-26)\n" +
            "- New category: Energy\n" +
            "- New category: Viscosity (hidden by default)\n" +
            "- New volume units: cubic inch, barrel, and more (hidden by default)\n" +
            "- New icon for Power units (power plug)\n\n" +

            "\nVersion 10.1 (2015-01-27)\n" +
            "- New category: Bases\n" +
            "- New Fuel unit: Miles per litre\n" +
            "- New Data unit: Gigabit\n" +
            "- Exponential \"E\" is now easier to see\n" +
            "- Currency units show full name in edit mode\n" +
            "- Bug fix for switching device orientation, input not staying the same\n\n" +

            "\nVersion 10 (2014-12-20)\n" +
            "- New grid layout with images!\n" +
            "- Settings option to use old layout\n" +
            "- Android Lollipop version has Material-style animations\n" +
            "- Menu option in Currency page to update rates\n" +
            "- Better UX for editing which units are shown\n\n" +
            "- Feel free to email us your thoughts about the new layout! (Settings->About)\n" +
            "- Bluefield Labs Unit Converter\n\n" +

            "\nVersion 9.2 (2014-11-17)\n" +
            "- Share option is hidden after sharing\n" +
            "- Rate option has been updated to be hidden after rating so there will be a cleaner interface\n" +
            "- New Time unit: microseconds\n" +
            "- New Time unit: milliseconds\n\n" +

            "\nVersion 9.1.1 (2014-11-02)\n" +
            "- Fixed bug in currency units where EUR was hidden after updating rates (Pro)\n\n" +

            "\nVersion 9.1 (2014-10-22)\n" +
            "- More support for Lollipop features\n" +
            "- Slight performance increase\n" +
            "- Bug fix for settings in 10\" tablets\n\n" +

            "\nVersion 9\n" +
            "- Complete rewrite of code to support easier adding of new features\n" +
            "- Higher precision\n" +
            "- Improved layouts\n" +
            "- New units\n" +
            "- New settings options\n" +
            "- New fixed point, floating scale, and responsive rounding modes\n" +
            "- New scientific and engineering rounding modes (Pro)\n" +
            "- Better update control for currency rates (Pro)\n" +
            "- Support for Android Lollipop\n\n\n" +

            "Message from the developers:\n" +
            "If you like our application please consider giving a +1 and five-stars in " +
            StoreLinks.getStoreName() + ". " +
            "Less than 1% of users actually rate applications so this will aid us tremendously.\n\n" +

            "Thank you for supporting Bluefield Labs,\n" +
            "Alex & Sam\n" +
            "\n\n\n" +

            "Version 8.7\n" +
            "- Added troy ounces and troy pounds \n\n" +

            "\nVersion 8.6\n" +
            "- General code improvements\n" +
            "- Note about price increase\n\n" +

            "\nVersion 8.5.1\n" +
            "- New category: Data! (Free)\n" +
            "- New category: Torque! (Pro)\n\n" +

            "\nVersion 8.4\n" +
            "- Enhanced Fraction Conversion\n" +
            "- Convert decimal to fraction\n" +
            "- Convert fraction to decimal\n\n" +

            "\nVersion 8.3\n" +
            "- Added new pressure units:\n" +
            "  - Feet of water (ftAq)\n" +
            "  - Inches of Mercury (inHg)\n" +
            "- Added new speed unit:\n" +
            "  - Speed of sound\n\n" +

            "\nVersion 8.2\n" +
            "- Added setting to change keyboard type\n\n" +

            "\nVersion 8.1.1\n" +
            "- Bug fix: Categories weren't saving when removed\n\n" +

            "\nVersion 8.1\n" +
            "1. Added more prefixes to Metric conversions\n" +
            "2. Added common fractions reference sheet (Pro)\n" +
            "3. A few optimizations\n\n" +

            "\nVersion 8.0\n" +
            "1. Augmented tablet support\n" +
            "2. Ability to sort units\n" +
            "3. Added Power units\n" +
            "4. Added 34 most common Currency units (PRO-ONLY)\n" +
            "5. Added additional units for Area and Liquids\n" +
            "6. Added view editing to Temperature units\n" +
            "7. Added smooth animations\n" +
            "8. Bug fixes\n" +
            "9. And more...\n\n" +

            "Version 7.17\n" +
            "1. Added Metric Prefixes conversion\n" +
            "2. Added additional Liquid/Volume unit\n\n" +

            "Version 7.16\n" +
            "1. Added Mileage units (PRO)\n" +
            "2. Added additional Area unit\n\n" +

            "Version 7.15\n" +
            "1. Better tablet support\n" +
            "2. More specific units\n" +
            "3. Added support for Samsung MultiView\n";


    /**
     * OK has a null listener, which just dismisses the dialog.
     */
    public static void showChangelog (Activity context) {
        // Free builds get a second, negative button that opens the Pro store page through
        // UpgradePromptListener; the paid branch below is the same dialog without it.
        if (AppEdition.isFreeVersion()) {
            new AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.prompt_recent_updates_title))
            .setMessage(CHANGELOG_TEXT)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(context.getString(R.string.prompt_option_upgrade),
                    new UpgradePromptListener(context))
            .show();
        } else {
            new AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.prompt_recent_updates_title))
            .setMessage(CHANGELOG_TEXT)
            .setPositiveButton(android.R.string.ok, null)
            .show();
        }
    } // showChangelog


    /**
     * Shows the About dialog with version and feedback text, clickable links and a button that
     * starts the feedback email through FeedbackEmailListener.
     */
    public static void showAbout(Activity context) {
        // The version comes from AppEdition, so the About text matches the running build; the
        // parts are separated by blank lines.
        final String developersMessage =
                context.getString(R.string.prompt_about_description) +
                "\n\nVersion: " + AppEdition.getVersionName() + "\n\n" +
                context.getString(R.string.prompt_about_createby) + "\n" +
                context.getString(R.string.sa_website) + "\n\n" +
                context.getResources().getText(R.string.prompt_about_feedback);

        // Wrapped in a SpannableString because Linkify attaches URL spans in place, and a plain
        // String cannot carry them.
        final SpannableString s = new SpannableString(developersMessage);
        // ALL finds web addresses, email addresses, phone numbers and map addresses and turns each
        // into a tappable span.
        Linkify.addLinks(s, Linkify.ALL);

        // create() is used instead of show() so the dialog object is kept for the lookup of its
        // message view below.
        AlertDialog dialog = new AlertDialog.Builder(context)
            .setTitle(R.string.app_name)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton("Email developer", new FeedbackEmailListener(context))
                .setIcon(R.drawable.ic_material_launcher)
            .setMessage(s)
            .create();

        // Must come before the findViewById call: the message TextView exists only once the dialog
        // is shown, and without the movement method the link spans are drawn but ignore taps.
        dialog.show();

        // Make the links in the message clickable
        ((TextView)dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Asks for a store rating; the positive button opens this app's own store page through
     * RatePromptListener, the negative one only dismisses.
     */
    public static void showRatePrompt(Activity context) {
        new AlertDialog.Builder(context)
        .setTitle("Please Rate " + context.getString(R.string.app_name))
        .setMessage(context.getString(R.string.prompt_rate_message))
        .setPositiveButton(context.getString(R.string.prompt_option_rate), new RatePromptListener(context))
        .setNegativeButton(context.getString(R.string.prompt_option_not_now), null)
        .show();
    }

    /**
     * Wraps the share intent in a chooser titled "Share with", so the user picks the target app
     * each time instead of a saved default.
     */
    public static void shareApp(Activity context) {
        context.startActivity(Intent.createChooser(createShareIntent(context), "Share with"));
    }

    /**
     * Returns, without starting it, a plain-text ACTION_SEND intent whose text names the app and
     * links to its store page.
     */
    public static Intent createShareIntent(Activity context) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");

        if (AppEdition.isFreeVersion()) {
            i.putExtra(Intent.EXTRA_TEXT, "Awesome app! " + context.getString(R.string.app_name_common) + ": " + StoreLinks.getStoreUrl());
        } else {
            i.putExtra(Intent.EXTRA_TEXT, "Awesome app! I bought Pro! " + context.getString(R.string.app_name_common) + ": " + StoreLinks.getStoreUrl());
        }
        return i;
    }

    /**
     * Shows a support message whose Upgrade button opens the Pro store page via
     * DeveloperUpgradeListener; the negative button only dismisses.
     */
    public static void showDeveloperMessage(Activity context) {
        new AlertDialog.Builder(context)
            .setTitle("Developers' Message")
            .setMessage("(This is a one-time prompt)\n\nWe hope you are finding this app useful. It takes a lot of work to create apps and provide updates to them. Please consider supporting our development efforts by buying the Pro version. It cost less than a cup of coffee and helps us keep the lights on.\n\nSincerely,\n- Sam and Alex\n\nps - For any questions or comments, please feel free to email us. And, if you like this app, please share it with a friend.\n")
            .setPositiveButton("Upgrade", new DeveloperUpgradeListener(context))
            .setNegativeButton(context.getString(R.string.prompt_option_not_now), null)
        .show();
    }

    /**
     * Starts an email to the feedback address with a subject that identifies the build, so a
     * report can be matched to its version, edition and store.
     */
    public static void sendFeedbackEmail(Activity context) {
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            // This MIME type steers the intent toward email apps rather than any app that accepts
            // plain text.
            i.setType("vnd.android.cursor.dir/email");
            i.putExtra(Intent.EXTRA_EMAIL, FEEDBACK_EMAILS);
            // Subject pieces are the version name, then "-free" or "-pro", then "-debug" only on
            // debug builds, then the store id; a free release build for Google Play gives
            // "Android: <name> v<version>-free-google".
            i.putExtra(Intent.EXTRA_SUBJECT, "Android: " + context.getString(R.string.app_name_common) + " v" + AppEdition.getVersionName() +
                    (AppEdition.isFreeVersion() ? "-free" : "-pro") + (AppEdition.isDebugBuild() ? "-debug" : "") +
                    "-" + StoreLinks.getStoreId());
            // Throws ActivityNotFoundException when no installed app handles this intent, which
            // the catch turns into a toast instead of a crash.
            context.startActivity(i);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(context, context.getString(R.string.phrase_app_not_found));
        }
    }

} // AppDialogs
