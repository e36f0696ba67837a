/*
 * Builds a fixed table of money-saving tips keyed by Long and, when run as a standalone program,
 * prints each tip in an encoded form. The table is filled once, by the instance initializer of an
 * anonymous HashMap subclass, when this class's static field is set up. main walks the keys in
 * ascending numeric order, passes each tip's bytes to Base64.encode, reverses the returned text
 * and writes a block to standard output. Each block ends with a put statement shaped like the
 * table's own lines, with the encoded and reversed text where the plain tip would be.
 */
package nl.velrevan.android.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Utility program that prints the tips in ALL_TIPS_MAP in an obfuscated form.
 * 
 * Each tip is encoded with Base64 and the result is then reversed.
 * This is easily reversable.
 * The goal is to obfuscate (not encrypt!) the tips inside the executable.
 * For every tip a ready-to-paste put statement is printed.
 */
public class Base64EncodeAndReverse {
    /**
     * Offset added to every key below; with 0 the keys are simply 0, 1, 2 and so on, so the first
     * tip gets key 0+0 = 0. main looks tips up by the bare loop index and only prints this name as
     * text, so it finds every tip only while this stays 0.
     */
    public static final long TIPS_START_INDEX = 0;
    /**
     * Keys are Long, so every lookup must pass a Long as well: an Integer with the same numeric
     * value is never equal to a Long and would find nothing. The entries come from the initializer
     * block inside this anonymous subclass, which runs once when the static field is initialised.
     */
    public static final Map<Long, String> ALL_TIPS_MAP = new HashMap<Long, String>() {
        // The anonymous subclass inherits Serializable from HashMap, so it declares its own
        // serialization version number.
        private static final long serialVersionUID = -3668425262982749414L;
        {
            // TIPS_START_INDEX is a long, so TIPS_START_INDEX+0 is a long value that new Long
            // wraps directly. Each following entry raises the added number by one.
            put(new Long(TIPS_START_INDEX+0), "Don't borrow money at interest. This includes car, TV payments.");
            put(new Long(TIPS_START_INDEX+1), "Don't eat out.");
            put(new Long(TIPS_START_INDEX+2), "Share housing - a room in a four bedroom appartment can be cheaper than a studio.");
            put(new Long(TIPS_START_INDEX+3), "Every time you want to buy something, ask if you really need it.");
            put(new Long(TIPS_START_INDEX+4), "Make a budget and keep track of where your money is going.");
            put(new Long(TIPS_START_INDEX+5), "See if the books, DVDs and CDs you need are available in the library. Return them on time to avoid a late fee.");
            put(new Long(TIPS_START_INDEX+6), "Resell goods you don't use.");
            put(new Long(TIPS_START_INDEX+7), "Buy used items instead of new.");
            put(new Long(TIPS_START_INDEX+8), "Buy the gas for your car at a gas-station off the highway.");
            put(new Long(TIPS_START_INDEX+9), "Put money you don't need on a savings account.");
            put(new Long(TIPS_START_INDEX+10), "Look at the bottom shelf in the supermarket.");
            put(new Long(TIPS_START_INDEX+11), "Pay in cash instead of cheque or card. This will make you think twice about that purchase. Plus you can never overspend.");
            put(new Long(TIPS_START_INDEX+12), "Put a fixed amount of money automatically periodically on a savings account.");
            put(new Long(TIPS_START_INDEX+13), "Find the savings account with the highest interest rate.");
            put(new Long(TIPS_START_INDEX+14), "Don't use credit cards - only debit.");
            put(new Long(TIPS_START_INDEX+15), "Plan a weekly menu so you can shop for foods that can be used more than once.");
            put(new Long(TIPS_START_INDEX+16), "Keep track of your spendings, summarize at least once a year.");
            put(new Long(TIPS_START_INDEX+17), "Learn how to enjoy life and nature rather than possessions.");
            put(new Long(TIPS_START_INDEX+18), "Make sure you apply for all the tax reductions you are elligible for.");
            put(new Long(TIPS_START_INDEX+19), "Instead of regular phone calls, use instant messaging.");
            put(new Long(TIPS_START_INDEX+20), "If you don't have the money, don't buy it.");
            put(new Long(TIPS_START_INDEX+21), "When you grocery shop, look for bargains on items that can be frozen.");
            put(new Long(TIPS_START_INDEX+22), "Buy holiday items off-season and during sales.");
            put(new Long(TIPS_START_INDEX+23), "Search the local newspapers for coupons.");
            put(new Long(TIPS_START_INDEX+24), "Before you go to the grocery store, make a list and stick with it.");
            put(new Long(TIPS_START_INDEX+25), "Buy in bulk.");
            put(new Long(TIPS_START_INDEX+26), "Insurance prices can vary significantly, shop around.");
            put(new Long(TIPS_START_INDEX+27), "Make your own gifts.");
            put(new Long(TIPS_START_INDEX+28), "Switch your nighttime show to the late afternoon or early evening matinee.");
            put(new Long(TIPS_START_INDEX+29), "Shop around for the best price. Don't forget to use the internet for this too.");
            put(new Long(TIPS_START_INDEX+30), "Go on vacation off-season.");
            put(new Long(TIPS_START_INDEX+31), "Cut your hair yourself. You can learn in from Youtube videos.");
            put(new Long(TIPS_START_INDEX+32), "If interest rates are low, consider refinancing your house.");
            put(new Long(TIPS_START_INDEX+33), "Don't go for top name brands but for generic unbranded items, they are cheaper most of the time.");
            put(new Long(TIPS_START_INDEX+34), "Check your telephone / mobile phone contract yearly.");
            put(new Long(TIPS_START_INDEX+35), "Carpool to share the cost.");
            put(new Long(TIPS_START_INDEX+36), "Pay your bills on time to prevent a late fee.");
            put(new Long(TIPS_START_INDEX+37), "Check your insurances whether some might overlap.");
            put(new Long(TIPS_START_INDEX+38), "Insulate your house to lower your monthly utility bill.");
            put(new Long(TIPS_START_INDEX+39), "Regift gifts that you never use.");
            put(new Long(TIPS_START_INDEX+40), "Turn off heating in rooms you are not using.");
            put(new Long(TIPS_START_INDEX+41), "Shop online.");
            put(new Long(TIPS_START_INDEX+42), "Check your receipts at point of purchase for overcharge.");
            put(new Long(TIPS_START_INDEX+43), "Add overdraft protection onto your checking account.");
            put(new Long(TIPS_START_INDEX+44), "Have a drink at home before going to the bar.");
            put(new Long(TIPS_START_INDEX+45), "Repair instead of replace.");
            put(new Long(TIPS_START_INDEX+46), "Use solar and wind energy.");
            put(new Long(TIPS_START_INDEX+47), "Avoid impulse buying.");
            put(new Long(TIPS_START_INDEX+48), "Borrowing money costs money so avoid as much as possible.");
            put(new Long(TIPS_START_INDEX+49), "Pack lunch and bring coffee to work.");
            put(new Long(TIPS_START_INDEX+50), "If you own a website, put advertising on it.");
            put(new Long(TIPS_START_INDEX+51), "Switch your bank accounts to a bank that pays interest.");
            put(new Long(TIPS_START_INDEX+52), "Turn off the television.");
            put(new Long(TIPS_START_INDEX+53), "When considering making a potential unnecessary purchase, wait several days and decide then if you still need it.");
            put(new Long(TIPS_START_INDEX+54), "Give up expensive habits, like cigarettes, alcohol, and drugs.");
            put(new Long(TIPS_START_INDEX+55), "Create batches of food which you put in the freezer.");
            put(new Long(TIPS_START_INDEX+56), "Turn off lights in rooms you are not using.");
            put(new Long(TIPS_START_INDEX+57), "Cancel unused club memberships.");
            put(new Long(TIPS_START_INDEX+58), "Go for reliability and fuel efficiency when buying a car.");
            put(new Long(TIPS_START_INDEX+59), "Rent out unused space in your home.");
            put(new Long(TIPS_START_INDEX+60), "You might not need the most expensive mobile phone or the largest dataplan; decide what you need before buying.");
            put(new Long(TIPS_START_INDEX+61), "Instead of going out to eat at work, take your own lunch.");
            put(new Long(TIPS_START_INDEX+62), "Get rid of unread magazine subscriptions.");
            put(new Long(TIPS_START_INDEX+63), "Instead of watching TV, go outside or play games to save on your electricity bill.");
            put(new Long(TIPS_START_INDEX+64), "Add water to your handwashing soap to get more uses.");
            put(new Long(TIPS_START_INDEX+65), "Pay your bills online. This can save you time and money on stamps.");
            put(new Long(TIPS_START_INDEX+66), "Don't go shopping when you're hungry to avoid buying things you don't really need.");
            put(new Long(TIPS_START_INDEX+67), "Most TV shows you can watch online too, so you might not need cable nor a TV.");
            // Tip text is stored exactly as written, including the double space after the first
            // sentence, and main encodes the string as it stands, so such spacing carries into the
            // printed output.
            put(new Long(TIPS_START_INDEX+68), "Don't buy new electronic gadgets just because your friends have the latest and greatest.  If yours still works, keep using it.");
            put(new Long(TIPS_START_INDEX+69), "Drink water instead of soda or other fancy drinks.");
            put(new Long(TIPS_START_INDEX+70), "Swap clothes with your friends. You get the benefit of saving money and being able to wear new clothes.");
            put(new Long(TIPS_START_INDEX+71), "If you go often to the same theme-park, club etc, get a season's pass or membership.");
            put(new Long(TIPS_START_INDEX+72), "When driving switch to the highest gear as soon as possible to save on gas.");
            put(new Long(TIPS_START_INDEX+73), "Instead of putting in standby-mode, completely turn off your computer and TV when not using them.");
            put(new Long(TIPS_START_INDEX+74), "Save on your water costs by showering instead of bathing.");
            put(new Long(TIPS_START_INDEX+75), "Go to a farmers market for fresh and in-season produce. It's cheaper and you support your local farmers.");
            put(new Long(TIPS_START_INDEX+76), "Buy and pack your snacks before going on a road trip.  Roadside convenience stores charge much more money for simple snacks.");
            put(new Long(TIPS_START_INDEX+77), "Grow your own fruits and vegetables. Organic home-grown fruits and vegetables are both healthy and cost saving.");
            put(new Long(TIPS_START_INDEX+78), "Pick up fun and cheap hobbies like blogging, gardening, cooking, or reading.");
            put(new Long(TIPS_START_INDEX+79), "Choose a smaller sized car. It's more fuel (and environment!) friendly.");
            put(new Long(TIPS_START_INDEX+80), "Be a hair model and get your haircuts for free.");
            put(new Long(TIPS_START_INDEX+81), "Limit your eating out to special occasions (e.g. birthdays, anniversaries).");
            put(new Long(TIPS_START_INDEX+82), "After washing, let your clothes dry in the air instead of using a tumble dryer.");
            put(new Long(TIPS_START_INDEX+83), "Take studio style pictures at home instead of going to a photography studio. All you need is some good lighting and a camera.");
            put(new Long(TIPS_START_INDEX+84), "If you own a mobile application, put advertising on it.");
            put(new Long(TIPS_START_INDEX+85), "Replace your air conditioning filter every 2-3 months for maximal air flow and energy efficiency.");
            put(new Long(TIPS_START_INDEX+86), "Get your local, national and world news online instead of paying for subscriptions. You can also listen to the radio for news stories.");
            put(new Long(TIPS_START_INDEX+87), "Use open source software. It's free and usually as good. For example use Open Office instead of Microsoft Word or Excel.");
            put(new Long(TIPS_START_INDEX+88), "Watch for fees. Fees are everywhere; bank fees, atm fees, cash checking fees, late fees. These can add up over time.");
            put(new Long(TIPS_START_INDEX+89), "Group discounts. Try to get a bargain on everything and ask if you can get a discount, especially if you have a large group.");
            put(new Long(TIPS_START_INDEX+90), "Don't throw away old bread, make a tosti out of it!");
            put(new Long(TIPS_START_INDEX+91), "Dry cleaning can get expensive over time.  You can buy a home dry cleaning product or buy wrinkle-free clothes that don't require it.");
            put(new Long(TIPS_START_INDEX+92), "Take shorter showers.");
            put(new Long(TIPS_START_INDEX+93), "Skip dessert when you eat out. Pick up a carton of ice cream on the way home instead.");
            put(new Long(TIPS_START_INDEX+94), "Make sure your freezer is full. An empty freezer requires more energy to keep cold.");
            put(new Long(TIPS_START_INDEX+95), "Get drought tolerant plants, saving you water.");
            put(new Long(TIPS_START_INDEX+96), "Stay away from the malls. You will be a lot less tempted to buy something.");
            put(new Long(TIPS_START_INDEX+97), "Don't leave the ski-box on your car if you don't use it. The car uses more fuel than when it's off.");
            put(new Long(TIPS_START_INDEX+98), "Book your flights and hotels way in advance to get lower prices and better selections (i.e. good seat on the plane and non-smoking room).");
            put(new Long(TIPS_START_INDEX+99), "Choose cheaper cuts of meat. Meat on the bone is typically cheaper than boneless meat.");
            put(new Long(TIPS_START_INDEX+100), "If possible, live in an area with a cheaper cost of living.");
            put(new Long(TIPS_START_INDEX+101), "When eating out with a group of friends, make sure you only pay for what you ate, not the average of the total amount.");
            put(new Long(TIPS_START_INDEX+102), "Check your car tyre air pressure regularly (when they are cold!) because a low pressure has a negative impact on fuel consumption.");
            put(new Long(TIPS_START_INDEX+103), "Place a capped plastic bottle filled with sand or pebbles in your toilet's water tank to use less flushing water.");
            put(new Long(TIPS_START_INDEX+104), "Watch TV at the gym instead of at home, so you can cancel cable.");
            put(new Long(TIPS_START_INDEX+105), "Put your bonus money immediately into your savings account to maximize the interest.");
            put(new Long(TIPS_START_INDEX+106), "A late morning or an afternoon flight is usually less expensive than an early morning or a late night one.");
            put(new Long(TIPS_START_INDEX+107), "Limit your use of disposable things.  For example, dry your dishes with a dishtowel instead of napkins or paper towels.");
            put(new Long(TIPS_START_INDEX+108), "Cut traditional advertising in favor of low-cost alternatives, like social media.");
            put(new Long(TIPS_START_INDEX+109), "Plan ahead for inheritance tax, it could save your heirs a lot of money.");
            put(new Long(TIPS_START_INDEX+110), "Purchase your meat at the end of the day.");
            put(new Long(TIPS_START_INDEX+111), "Add a week to your hair-cutting schedule and get your cut every seven weeks, instead of every six. Saves the price of one haircut a year per person.");
            put(new Long(TIPS_START_INDEX+112), "To save gas, accelerate your car slowly and smoothly, and avoid jackrabbit starts.");
            put(new Long(TIPS_START_INDEX+113), "Try avoiding the use of pay-in-advance parking meters (whether coins or electronic), they make you overpay more easily.");
            put(new Long(TIPS_START_INDEX+114), "If you need a tool, see if you can borrow it from a neighbor or friend before you go out and purchase it.");
            put(new Long(TIPS_START_INDEX+115), "If you run an IT business, investigate whether cloud-based storage might be cheaper than managing your own storage in-house.");
            put(new Long(TIPS_START_INDEX+116), "When going on vacation keep an eye on the exchange rate of that country and when it's favorable to exchange cash.");
            put(new Long(TIPS_START_INDEX+117), "Drive at the speed limit to save gas.");
            put(new Long(TIPS_START_INDEX+118), "For larger purchases, always try to negotiate (haggle) about the price.");
            put(new Long(TIPS_START_INDEX+119), "Eat at a newly opened restaurant. You will likely get more discounts and specials, and have a chance to try something new.");
            put(new Long(TIPS_START_INDEX+120), "Borrow or buy baby clothes from your friends and family. A baby outgrows its clothes very quickly and usually does not wear out its clothes.");
            put(new Long(TIPS_START_INDEX+121), "Wash nappies on a low temperature to improve their longevity.");
            put(new Long(TIPS_START_INDEX+122), "Replace the meat with beans in your recipes. This way you turn your recipe into a cheaper vegetarian dish.");
            put(new Long(TIPS_START_INDEX+123), "Plant shade trees around your house to keep it cool in the hot summer months. This way you don't have to use the air conditioning all the time.");
            put(new Long(TIPS_START_INDEX+124), "Buy clothes that are easy to coordinate, so you can mix and match them and won't need to buy as many clothes.");
            put(new Long(TIPS_START_INDEX+125), "Put double glazing in your house to save on heating bills.");
            put(new Long(TIPS_START_INDEX+126), "Quite often water from the tap is as good as or even better than the more expensive bottled water.");
            put(new Long(TIPS_START_INDEX+121), "Make a careful selection of who you invite for your wedding.");
            put(new Long(TIPS_START_INDEX+122), "Keep your coupons in your car so you can easily use them when you are at the store.");
            put(new Long(TIPS_START_INDEX+123), "Take old sheets and turn them into pillowcases.");
            put(new Long(TIPS_START_INDEX+124), "Avoid buying expensive baby wipes when you can buy cloths and use warm water at a cheaper cost.");
            put(new Long(TIPS_START_INDEX+125), "Take advantage of store savings cards.");
            put(new Long(TIPS_START_INDEX+126), "Sell your house privately instead of via an estate agency.");
            // The highest key is 127 and the keys run without gaps from 0, giving the map 128
            // entries. main's loop therefore visits i = 0 through 127, and every lookup finds a
            // tip.
            put(new Long(TIPS_START_INDEX+127), "Quit smoking.");
        }
    };

    /**
     * Command-line arguments are ignored. All output goes to standard output, one block per tip in
     * key order, so redirecting it to a file collects every generated put line in one place.
     */
    public static void main(String[] args) {
        // Counting by index instead of iterating over entrySet gives ascending key order, which
        // HashMap iteration does not promise. Because the bound is the entry count, the loop
        // relies on the keys being exactly 0 to size - 1. If there were a gap, a key at or above
        // size would never be visited, and the missing key below it would return null from get.
        for (int i = 0; i < ALL_TIPS_MAP.size(); i++) {
            // new Long(i) widens the int index to match the Long keys; for i = 3 it looks up key
            // 3L.
            String origStr = ALL_TIPS_MAP.get(new Long(i));
            // String.getBytes() with no argument uses the platform's default charset, so the bytes
            // handed to Base64.encode, and therefore the printed text, can depend on the machine
            // that runs this.
            String encoded = Base64.encode(origStr.getBytes());
            // StringBuffer.reverse flips the character order, so "ABCD" becomes "DCBA". To get a
            // tip back, the text has to be reversed again before it is decoded, in that order.
            StringBuffer encodedAndReversed = new StringBuffer(encoded).reverse();
            // An empty line separates one tip's block from the next.
            System.out.println("");
            // The plain text is echoed inside a line comment, so each generated statement carries
            // a readable note of what it holds once it is pasted into a source file.
            System.out.println("// Text: \"" + origStr + "\"");
            // The encoded value is printed before it is reversed, so the two steps can be checked
            // separately against each other.
            System.out.println("// Base64: " + encoded);
            System.out.println("// Base64 then Reversed:");
            // Writes a statement in the same form as the table's entries and keeps
            // TIPS_START_INDEX+i as literal source text. For i = 7 it prints put(new
            // Long(TIPS_START_INDEX+7), "…"); with the reversed text between the quotes. The
            // pasted line compiles only where TIPS_START_INDEX is defined. String concatenation
            // turns the StringBuffer into text.
            System.out.println("put(new Long(TIPS_START_INDEX+" + i + "), \"" + encodedAndReversed + "\");");
        }

    }
}
